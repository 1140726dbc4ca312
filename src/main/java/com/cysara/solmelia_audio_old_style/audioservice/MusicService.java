/*
 * Media browser service with one session and one PlaybackManager, kept in the static playback
 * field. The browse root lists the current set's tracks. Clients add queue items through the
 * session, and SessionCallback walks that queue by index, loading a track only when the wanted id
 * differs from the one in the player.
 */
package com.cysara.solmelia_audio_old_style.audioservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import app.solmelia.audio.GloryTracks;
import app.solmelia.audio.JoyTracks;
import app.solmelia.audio.LuminousTracks;
import app.solmelia.audio.PlaybackManager;
import app.solmelia.audio.SorrowTracks;

import c1.a_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BiFunction;

/**
 * Plays the mystery set on screen (c1.a_2.b). Its browse root lists the set's tracks; its session
 * takes the client's queue and transport commands.
 */
public final class MusicService extends MediaBrowserServiceCompat {
    /** Each set's maps, at c1.a_2.b - 1: Joy, Sorrow, Glory, Luminous. */
    public static final List<TreeMap> MEDIA_ITEMS = List.of(JoyTracks.mediaItems, SorrowTracks.mediaItems, GloryTracks.mediaItems, LuminousTracks.mediaItems);
    /**
     * All three lists hold Joy, Sorrow, Glory and Luminous in the same order, so one index selects
     * a set's items, files and art.
     */
    public static final List<HashMap> FILE_NAMES = List.of(JoyTracks.indexes, SorrowTracks.indexes, GloryTracks.indexes, LuminousTracks.indexes);
    public static final List<BiFunction<Context, String, Bitmap>> BITMAPS = List.of(JoyTracks::loadBitmap, SorrowTracks::loadBitmap, GloryTracks::loadBitmap, LuminousTracks::loadBitmap);

    /** The running service's player. */
    public static PlaybackManager playback;
    public MediaSessionCompat mediaSession;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = new MediaSessionCompat(this, "MusicService");
        SessionCallback callback = new SessionCallback(this);
        mediaSession.setCallback(callback);
        // With this flag, a controller's addQueueItem reaches onAddQueueItem.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
        setSessionToken(mediaSession.getSessionToken());
        // playback is static and replaced on each create, so SolmeliaService.getPlayback sees the
        // newest service's player.
        playback = new PlaybackManager(this, callback);
    }

    @Override
    public void onDestroy() {
        playback.player.release();
        mediaSession.release();
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // The same list is sent for any parentId, chosen by c1.a_2.b at the time of the call.
        result.sendResult(JoyTracks.getMediaItems(MEDIA_ITEMS.get(a_2.b - 1)));
    }

    /** Takes the client's queue and commands to the player, one track after another. */
    public static final class SessionCallback extends MediaSessionCompat.Callback {
        public final MusicService service;
        /**
         * Each queue id is the queue size at insertion, so ids run 0, 1, 2 in add order and equal
         * the list indexes.
         */
        public final List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        /**
         * Index of the current track; it starts at 0 and only the skip methods move it, always
         * within the list.
         */
        public int index;

        public SessionCallback(MusicService service) {
            this.service = service;
        }

        @Override
        public void onAddQueueItem(MediaDescriptionCompat description) {
            queue.add(new MediaSessionCompat.QueueItem(description, queue.size()));
            service.mediaSession.setQueue(queue);
        }

        @Override
        public void onPrepare() {
            // An empty queue is ignored; otherwise the track at index is loaded and left paused.
            if (!queue.isEmpty()) {
                load();
            }
        }

        @Override
        public void onPlay() {
            if (queue.isEmpty()) {
                return;
            }
            // Loads only when the ids differ, so play after pause resumes; after stop, mediaId is
            // null and the track reloads.
            if (!queue.get(index).getDescription().getMediaId().equals(playback.mediaId)) {
                load();
            }
            playback.play();
        }

        @Override
        public void onPause() {
            playback.pause();
        }

        @Override
        public void onStop() {
            playback.stop();
        }

        @Override
        public void onSkipToNext() {
            // At the last item nothing happens: with three items and index 2, 3 < 3 fails and the
            // current track plays on.
            if (index + 1 < queue.size()) {
                index++;
                onPlay();
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (index > 0) {
                index--;
                onPlay();
            }
        }

        @Override
        public void onSeekTo(long position) {
            playback.seekTo(position);
        }

        private void load() {
            try {
                playback.load(queue.get(index).getDescription().getMediaId());
            } catch (IOException e) {
                // An asset that cannot be opened is logged and the caller carries on.
                Log.e("MusicService", "Cannot play " + queue.get(index).getDescription().getMediaId(), e);
            }
        }
    }
}
