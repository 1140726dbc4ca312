package app.solmelia.audio;

import android.media.MediaPlayer;
import android.support.v4.media.session.B_2;
import android.support.v4.media.session.q_2;

import com.cysara.solmelia_audio_old_style.audioservice.MusicService;

public final class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlaybackManager owner;
    
    public TrackCompletionListener(final PlaybackManager owner) {
        this.owner = owner;
    }
    
    /**
     * Asks the session's controller to skip to the next track. It then calls updateState(2) even
     * when there is no session or controller.
     */
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        final PlaybackManager owner = this.owner;
        // The cast expects a MusicService; any other service type throws ClassCastException.
        B_2 session = ((MusicService) owner.playbackListener.service).mediaSession;
        if (session != null) {
            q_2 controller = (q_2) session.l;
            if (controller != null) {
            	controller.d().a.skipToNext();
            }
        }
        owner.updateState(2);
    }
}
