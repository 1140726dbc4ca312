/*
 * Reacts to the media browser connecting by building a MediaControllerCompat from the browser's
 * session token and storing it on the service. The service's controllerCallback is then registered
 * and fed the controller's current metadata and playback state, so it reflects the session at once
 * instead of waiting for the next change, before attachController receives the controller. Any
 * exception in that part is logged with its stack trace and does not stop the second part, which
 * subscribes to the browser root with the service's CallbackHolder.
 */
package app.solmelia.audio;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;

import app.billing.MediaControllerCallback;
import app.checks.NullChecks;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public final class ConnectionTask extends MediaBrowserCompat.ConnectionCallback {
    public final SolmeliaService service;
    
    public ConnectionTask(final SolmeliaService service) {
        this.service = service;
    }
    
    @Override
    public final void onConnected() {
        final SolmeliaService solmeliaService = this.service;
        try {
            MediaControllerCompat controller;
            MediaBrowserCompat browser = solmeliaService.browser;
            // With no browser or no token, service.controller ends up null, and every later
            // controller step in the try block is then skipped.
            if (browser != null) {
                MediaSessionCompat.Token token = browser.getSessionToken();
                if (token != null) {
                    controller = new MediaControllerCompat(solmeliaService.context, token);
                }
                else {
                    controller = null;
                }
            }
            else {
                controller = null;
            }
            // Assigned even when null, so it replaces whatever controller the service held before.
            solmeliaService.controller = controller;
            final MediaControllerCallback controllerCallback = solmeliaService.controllerCallback;
            if (controller != null) {
                controller.registerCallback(controllerCallback);
            }
            MediaControllerCompat currentController = solmeliaService.controller;
            if (currentController != null) {
                MediaMetadataCompat metadataCompat = currentController.getMetadata();
                if (metadataCompat != null) {
                    controllerCallback.onMetadataChanged(metadataCompat);
                }
            }
            // getPlaybackState is read twice, once to test and once to pass; a null state skips
            // the callback.
            if ((solmeliaService.controller != null ? solmeliaService.controller.getPlaybackState() : null) != null) {
                controllerCallback.onPlaybackStateChanged(solmeliaService.controller != null ? solmeliaService.controller.getPlaybackState() : null);
            }
            if (solmeliaService.controller != null) {
                solmeliaService.attachController(solmeliaService.controller);
            }
        }
        catch (Exception ex) {
            final String tag = SolmeliaService.TAG;
            final StringWriter stringWriter = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(stringWriter);
            ex.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            NullChecks.checkExpression(stackTrace, "toString(...)");
            // Arrays.copyOf only wraps the trace in a one-element array for String.format's
            // varargs.
            Log.e(tag, String.format("onConnected: Problem: %s", Arrays.copyOf(new Object[] { stackTrace }, 1)));
        }
        // Runs after the try block, so the subscription is attempted even when controller setup
        // failed.
        MediaBrowserCompat browser = solmeliaService.browser;
        if (browser != null) {
            String root = browser.getRoot();
            if (root != null) {
                MediaBrowserCompat currentBrowser = solmeliaService.browser;
                if (currentBrowser != null) {
                    // An empty root id throws here, and because this lies outside the try the
                    // exception leaves onConnected; a null root instead skips subscribing without
                    // any error.
                    if (TextUtils.isEmpty(root)) {
                        throw new IllegalArgumentException("parentId is empty");
                    }
                    final CallbackHolder callback = solmeliaService.callback;
                    if (callback == null) {
                        throw new IllegalArgumentException("callback is null");
                    }
                    currentBrowser.subscribe(root, callback);
                }
            }
        }
    }
}
