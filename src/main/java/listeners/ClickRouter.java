/*
 * Sends taps on an audio screen's transport buttons to its media session. onClick picks the
 * screen's SolmeliaService by kind, takes that service's controller, and sends a skip, play or
 * pause through the transport controls. Nothing is kept between clicks.
 */
package listeners;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import app.solmelia.audio.SolmeliaService;

import com.cysara.solmelia_audio_old_style.GloryAudioActivity;
import com.cysara.solmelia_audio_old_style.JoyAudioActivity;
import com.cysara.solmelia_audio_old_style.LuminousAudioActivity;
import com.cysara.solmelia_audio_old_style.R;
import com.cysara.solmelia_audio_old_style.SorrowAudioActivity;

import h.i;

/**
 * The previous, play/pause and next buttons of an audio screen (kind 7 Glory, 8 Joy, 9 Luminous,
 * 10 Sorrow). They do nothing until the screen's client is connected.
 */
public final class ClickRouter implements View.OnClickListener {
    private final int kind;
    private final i activity;

    public ClickRouter(int kind, i activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 7, 8 or 9 is cast to SorrowAudioActivity, so a wrong pairing of kind
        // and screen throws ClassCastException; Sorrow keeps its service in mediaBrowser and the
        // others keep theirs in musicController.
        SolmeliaService service = kind == 7 ? ((GloryAudioActivity) activity).musicController
                : kind == 8 ? ((JoyAudioActivity) activity).musicController
                : kind == 9 ? ((LuminousAudioActivity) activity).musicController
                : ((SorrowAudioActivity) activity).mediaBrowser;
        MediaControllerCompat controller = service.controller;
        if (controller == null) {
            return;
        }
        MediaControllerCompat.TransportControls controls = controller.getTransportControls();
        if (view.getId() == R.id.prev) {
            controls.skipToPrevious();
        } else if (view.getId() == R.id.next) {
            controls.skipToNext();
        } else if (controller.getPlaybackState() != null && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            controls.pause();
        } else {
            controls.play();
        }
    }
}
