/*
 * Mirrors a media session onto an audio screen. onMetadataChanged fills the title, artist and
 * picture views. onPlaybackStateChanged swaps the play/pause icon and writes the playing state
 * into fields of the screen chosen by kind. Views are looked up again on every call, so the screen
 * must hold title, artist, album_art and play_pause for as long as this callback is registered.
 */
package player;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysara.solmelia_audio_old_style.GloryAudioActivity;
import com.cysara.solmelia_audio_old_style.JoyAudioActivity;
import com.cysara.solmelia_audio_old_style.LuminousAudioActivity;
import com.cysara.solmelia_audio_old_style.R;
import com.cysara.solmelia_audio_old_style.SorrowAudioActivity;

import h.i;

/**
 * Shows the playing track on an audio screen (kind 0 Glory, 1 Joy, 2 Luminous, 3 Sorrow): its
 * title, artist and picture, and the play/pause state, which it also keeps in the screen's fields.
 */
public final class ControllerCallback extends MediaControllerCompat.Callback {
    private final int kind;
    private final i activity;

    public ControllerCallback(int kind, i activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // A null update leaves the views showing the previous track.
        if (metadata == null) {
            return;
        }
        ((TextView) activity.findViewById(R.id.title)).setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        ((TextView) activity.findViewById(R.id.artist)).setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        ((ImageView) activity.findViewById(R.id.album_art)).setImageBitmap(metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART));
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        // A null state counts as not playing and, for Glory, Joy and Luminous, also sets
        // isPrepared to false; PAUSED, BUFFERING and every other state also count as not playing.
        boolean playing = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
        ((ImageButton) activity.findViewById(R.id.play_pause)).setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Kinds 0, 1 and 2 pick Glory, Joy and Luminous, and any other value is cast to
        // SorrowAudioActivity. That screen keeps the state in shouldStopPlayback and isPaused,
        // with isPaused always the inverse of playing.
        switch (kind) {
            case 0:
                ((GloryAudioActivity) activity).playbackStarted = playing;
                ((GloryAudioActivity) activity).isPrepared = state != null;
                break;
            case 1:
                ((JoyAudioActivity) activity).playbackStarted = playing;
                ((JoyAudioActivity) activity).isPrepared = state != null;
                break;
            case 2:
                ((LuminousAudioActivity) activity).playbackStarted = playing;
                ((LuminousAudioActivity) activity).isPrepared = state != null;
                break;
            default:
                ((SorrowAudioActivity) activity).shouldStopPlayback = playing;
                ((SorrowAudioActivity) activity).isPaused = !playing;
                break;
        }
    }
}
