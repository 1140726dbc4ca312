/*
 * When a track finishes, asks the session of the MusicService behind the owner's playbackListener
 * to skip to the next queue item, then calls owner.updateState(2).
 */
package app.solmelia.audio;

import android.media.MediaPlayer;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.cysara.solmelia_audio_old_style.audioservice.MusicService;

public final class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlaybackManager owner;
    
    public TrackCompletionListener(final PlaybackManager owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        final PlaybackManager owner = this.owner;
        MediaSessionCompat session = ((MusicService) owner.playbackListener.service).mediaSession;
        if (session != null) {
            MediaControllerCompat controller = session.getController();
            if (controller != null) {
            	controller.getTransportControls().skipToNext();
            }
        }
        // Reached even when there is no session or controller, so the state update does not depend
        // on the skip.
        owner.updateState(2);
    }
}
