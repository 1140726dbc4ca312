/*
 * Follows a MediaControllerCompat attached through setMediaController, which replays the current
 * metadata and state. Metadata sets the maximum to the duration. Each state change restarts a
 * linear ValueAnimator that moves progress from the reported position to the end in real time.
 * When isTracking is true the animator leaves the thumb alone, so a drag is not overwritten;
 * disconnectController unbinds the controller and stops the animation.
 */
package com.cysara.solmelia_audio_old_style.audioservice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.solmelia.audio.SeekBarListener;

/**
 * A seek bar that follows the playing track: its maximum is the track's duration and its
 * progress the position, moving while the track plays. A touch seeks (SeekBarListener).
 */
public final class MediaSeekBar extends AppCompatSeekBar {
    public MediaControllerCompat mediaController;
    public boolean isTracking;
    private ValueAnimator progressAnimator;

    private final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // Metadata that is null or has no duration gives a maximum of 0.
            setMax(metadata == null ? 0 : (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
            setProgress(0);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // Any running animation is cancelled first, so two animators never drive the bar at
            // once.
            stopAnimation();
            int position = state == null ? 0 : (int) state.getPosition();
            setProgress(position);
            // Only a playing state with room left animates; a paused or stopped state, or a
            // position at or past the end, leaves the bar where setProgress put it.
            if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING && position < getMax()) {
                // The duration is the remaining milliseconds over speed: at 30000 of 90000 and
                // speed 1, the bar runs 60000 ms to the end.
                progressAnimator = ValueAnimator.ofInt(position, getMax()).setDuration((long) ((getMax() - position) / state.getPlaybackSpeed()));
                progressAnimator.setInterpolator(new LinearInterpolator());
                progressAnimator.addUpdateListener(animation -> {
                    if (!isTracking) {
                        setProgress((int) animation.getAnimatedValue());
                    }
                });
                progressAnimator.start();
            }
        }
    };

    public MediaSeekBar(Context context) {
        super(context);
        setOnSeekBarChangeListener(new SeekBarListener(0, this));
    }

    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new SeekBarListener(0, this));
    }

    public void setMediaController(MediaControllerCompat controller) {
        // Any earlier controller is dropped first, so one bar never listens to two sessions.
        disconnectController();
        controller.registerCallback(controllerCallback);
        // Registering does not deliver the current values, so they are replayed here, which places
        // a bar attached mid-track correctly.
        controllerCallback.onMetadataChanged(controller.getMetadata());
        controllerCallback.onPlaybackStateChanged(controller.getPlaybackState());
        mediaController = controller;
    }

    public void disconnectController() {
        if (mediaController != null) {
            mediaController.unregisterCallback(controllerCallback);
            mediaController = null;
        }
        stopAnimation();
    }

    private void stopAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }
}
