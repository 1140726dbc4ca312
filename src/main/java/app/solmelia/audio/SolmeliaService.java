/*
 * Client side of the audio screens. onStart builds a MediaBrowserCompat for MusicService and
 * connects, ConnectionTask receives the connection result, and onStop undoes the hookup in reverse
 * order. Views register controller callbacks here once, and controllerCallback relays every
 * session event to all of them. getPlayback skips the session and reads the service's static
 * player directly.
 */
package app.solmelia.audio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import app.billing.MediaControllerCallback;

import com.cysara.solmelia_audio_old_style.R;
import com.cysara.solmelia_audio_old_style.audioservice.MediaSeekBar;
import com.cysara.solmelia_audio_old_style.audioservice.MusicService;

import java.util.ArrayList;
import java.util.List;

/**
 * An audio screen's connection to MusicService. While the screen is started it holds a media
 * browser; once connected (ConnectionTask), the session's controller drives the player and its
 * metadata and state reach the registered callbacks.
 */
public final class SolmeliaService implements AudioController {
    public static final String TAG = "SolmeliaService";
    public final Context context;
    public final Activity activity;
    /**
     * Never cleared, so callbacks stay registered across stop and start; a callback added twice is
     * notified twice.
     */
    public final List<MediaControllerCompat.Callback> callbacks = new ArrayList<>();
    public final MediaControllerCallback controllerCallback = new MediaControllerCallback(this);
    public final CallbackHolder callback = new CallbackHolder(this);
    public MediaBrowserCompat browser;
    public MediaControllerCompat controller;

    public SolmeliaService(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void registerCallback(MediaControllerCompat.Callback callback) {
        callbacks.add(callback);
    }

    public void onStart() {
        browser = new MediaBrowserCompat(context, new ComponentName(context, MusicService.class), new ConnectionTask(this), null);
        browser.connect();
    }

    public void onStop() {
        // The controller is let go before the browser disconnects, so a stopping screen gets no
        // more relayed events; nulling both makes a second onStop do nothing.
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
            controller = null;
        }
        if (browser != null) {
            browser.disconnect();
            browser = null;
        }
    }

    public MediaControllerCompat.TransportControls getTransportControls() {
        // Throws NullPointerException before the connection completes or after onStop, while
        // controller is null.
        return controller.getTransportControls();
    }

    /** Gives the controller to the screen's seek bar. */
    public void attachController(MediaControllerCompat controller) {
        ((MediaSeekBar) activity.findViewById(R.id.media_seek_bar)).setMediaController(controller);
    }

    @Override
    public PlaybackManager getPlayback() {
        // This is a static field of MusicService, so it stays null until a service instance has
        // run onCreate.
        return MusicService.playback;
    }
}
