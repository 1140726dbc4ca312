/*
 * Owns the music service's single MediaPlayer. load publishes a track's metadata and art for the
 * set in c1.a_2.b, opens its asset and leaves it prepared and paused; play, pause, stop and seekTo
 * change the player and then publish a new PlaybackStateCompat. The session is reached through the
 * SessionCallback's service, so MusicService must create its session before the first call.
 */
package app.solmelia.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.support.v4.media.session.PlaybackStateCompat;

import c1.a_2;

import com.cysara.solmelia_audio_old_style.audioservice.MusicService;

import java.io.IOException;

/** Plays the tracks of the set on screen and reports the player's state to the session. */
public final class PlaybackManager {
    public final MediaPlayer player = new MediaPlayer();
    public final MusicService.SessionCallback playbackListener;
    public final Context context;
    /** The track in the player, null before the first load. */
    public String mediaId;

    public PlaybackManager(Context context, MusicService.SessionCallback playbackListener) {
        this.context = context;
        this.playbackListener = playbackListener;
        player.setOnCompletionListener(new TrackCompletionListener(this));
    }

    /**
     * Loads a track of the set: its metadata goes to the session and its file (the set's indexes
     * map) from assets into the player. An id that is not in the set's maps throws.
     */
    public void load(String mediaId) throws IOException {
        // c1.a_2.b runs from 1 to 4 but the lists are 0-based: b of 3 selects Glory at index 2,
        // and b of 0 throws.
        int set = a_2.b - 1;
        Bitmap art = MusicService.BITMAPS.get(set).apply(context, mediaId);
        // Metadata is published before the file opens, so if opening the asset throws, the session
        // already shows the new track while the player still holds the old one.
        playbackListener.service.mediaSession.setMetadata(
                JoyTracks.buildMetadata(context, mediaId, MusicService.MEDIA_ITEMS.get(set), art));
        try (AssetFileDescriptor file = context.getAssets().openFd((String) MusicService.FILE_NAMES.get(set).get(mediaId))) {
            // reset puts the player back to idle, so setDataSource is allowed whatever state the
            // previous track left it in.
            player.reset();
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        }
        player.prepare();
        // mediaId changes only after prepare succeeds, so after a failed load the ids differ and
        // SessionCallback.onPlay loads the track again.
        this.mediaId = mediaId;
        updateState(PlaybackStateCompat.STATE_PAUSED);
    }

    public void play() {
        player.start();
        updateState(PlaybackStateCompat.STATE_PLAYING);
    }

    public void pause() {
        player.pause();
        updateState(PlaybackStateCompat.STATE_PAUSED);
    }

    public void stop() {
        player.stop();
        // With mediaId cleared, the next onPlay reloads the track, because a stopped MediaPlayer
        // must be prepared again before it can start.
        mediaId = null;
        updateState(PlaybackStateCompat.STATE_STOPPED);
    }

    public void seekTo(long position) {
        player.seekTo((int) position);
        // Until the seek completes the player may still report the old position.
        updateState(player.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, position);
    }

    /** Tells the session the player's state and position. */
    public void updateState(int state) {
        // Takes the player's own position; seekTo calls the two-argument form with the requested
        // position instead.
        updateState(state, player.getCurrentPosition());
    }

    public void updateState(int state, long position) {
        // The speed is fixed at 1; MediaSeekBar divides by it to time its animation.
        playbackListener.service.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_STOP)
                .setState(state, position, 1f)
                .build());
    }
}
