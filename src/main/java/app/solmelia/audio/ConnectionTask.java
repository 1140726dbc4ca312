package app.solmelia.audio;

import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.os.Parcel;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.d_2;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.q_2;
import android.text.TextUtils;
import android.util.Log;

import app.billing.MediaControllerCallback;
import app.checks.NullChecks;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

/**
 * Runs once the media browser connects. It builds a controller from the session token and pushes
 * the current metadata and playback state to the callback. It then subscribes to the browser root.
 */
public final class ConnectionTask extends d_2 {
    public final SolmeliaService service;
    
    public ConnectionTask(final SolmeliaService service) {
        super(0);
        this.service = service;
    }
    
    @Override
    public final void o() {
        final SolmeliaService solmeliaService = this.service;
        // A failure while building the controller is only logged, and the subscription below still
        // runs.
        try {
            q_2 controller;
            android.support.v4.media.j_2 browser = solmeliaService.browser;
            if (browser != null) {
                android.support.v4.media.e_2 browserImpl = browser.a;
                // The compat token is built once from the framework token and then reused. A null
                // framework token leaves the cache empty, so the next call tries again.
                if (browserImpl.i == null) {
                    MediaSession.Token sessionToken = browserImpl.b.getSessionToken();
                    browserImpl.i = sessionToken != null ? new MediaSessionCompat$Token(sessionToken, null) : null;
                }
                MediaSessionCompat$Token token = browserImpl.i;
                if (token != null) {
                    controller = new q_2(solmeliaService.context, token);
                }
                else {
                    controller = null;
                }
            }
            else {
                controller = null;
            }
            // Assigned even when null, so a failed lookup clears any earlier controller.
            solmeliaService.controller = controller;
            final MediaControllerCallback controllerCallback = solmeliaService.controllerCallback;
            if (controller != null) {
                // Registered before the current metadata and state are pushed by hand below.
                controller.e(controllerCallback);
            }
            q_2 currentController = solmeliaService.controller;
            if (currentController != null) {
                MediaMetadata metadata = currentController.a.a.getMetadata();
                MediaMetadataCompat metadataCompat;
                if (metadata != null) {
                    // Copy the framework metadata into its compat form through a parcel
                    Parcel parcel = Parcel.obtain();
                    metadata.writeToParcel(parcel, 0);
                    // Rewind before reading, because writing left the position at the end of the
                    // parcel.
                    parcel.setDataPosition(0);
                    metadataCompat = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    metadataCompat.j = metadata;
                }
                else {
                    metadataCompat = null;
                }
                if (metadataCompat != null) {
                    controllerCallback.onMetadataChanged(metadataCompat);
                }
            }
            // A null playback state is not forwarded to the callback.
            if ((solmeliaService.controller != null ? solmeliaService.controller.b() : null) != null) {
                controllerCallback.onPlaybackStateChanged(solmeliaService.controller != null ? solmeliaService.controller.b() : null);
            }
            if (solmeliaService.controller != null) {
                solmeliaService.attachController(solmeliaService.controller);
            }
        }
        catch (Exception ex) {
            // The whole stack trace becomes one string so it lands in a single log entry.
            final String tag = SolmeliaService.TAG;
            final StringWriter stringWriter = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(stringWriter);
            ex.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            NullChecks.checkExpression(stackTrace, "toString(...)");
            Log.e(tag, String.format("onConnected: Problem: %s", Arrays.copyOf(new Object[] { stackTrace }, 1)));
        }
        // This is outside the try, so the two checks below throw to the caller instead of being
        // logged.
        android.support.v4.media.j_2 browser = solmeliaService.browser;
        if (browser != null) {
            String root = browser.a.b.getRoot();
            if (root != null) {
                android.support.v4.media.j_2 currentBrowser = solmeliaService.browser;
                if (currentBrowser != null) {
                    if (TextUtils.isEmpty(root)) {
                        throw new IllegalArgumentException("parentId is empty");
                    }
                    final CallbackHolder callback = solmeliaService.callback;
                    if (callback == null) {
                        throw new IllegalArgumentException("callback is null");
                    }
                    currentBrowser.a.a(root, callback);
                }
            }
        }
    }
}
