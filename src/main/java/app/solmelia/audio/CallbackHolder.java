package app.solmelia.audio;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import java.util.List;

/**
 * The callback passed when subscribing to the browser root: the loaded tracks go to the owner's
 * queue, which is then prepared.
 */
public final class CallbackHolder extends MediaBrowserCompat.SubscriptionCallback {
    public final SolmeliaService owner;
    
    public CallbackHolder(final SolmeliaService owner) {
    	super();
        this.owner = owner;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        MediaControllerCompat controller = owner.controller;
        for (MediaBrowserCompat.MediaItem item : children) {
            controller.addQueueItem(item.getDescription());
        }
        controller.getTransportControls().prepare();
    }
    
}
