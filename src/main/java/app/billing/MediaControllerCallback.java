/*
 * Fans the session controller's metadata and playback-state events out to every callback
 * registered on SolmeliaService, so several views can follow one controller through a single
 * registration.
 */
package app.billing;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.solmelia.audio.SolmeliaService;

/** Forwards the session's metadata and playback state to the client's registered callbacks. */
public final class MediaControllerCallback extends MediaControllerCompat.Callback {
    private final SolmeliaService service;

    public MediaControllerCallback(SolmeliaService service) {
        this.service = service;
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // Walks the live list, so callbacks added later still get later events, delivered in
        // registration order.
        for (MediaControllerCompat.Callback callback : service.callbacks) {
            callback.onMetadataChanged(metadata);
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        for (MediaControllerCompat.Callback callback : service.callbacks) {
            callback.onPlaybackStateChanged(state);
        }
    }
}
