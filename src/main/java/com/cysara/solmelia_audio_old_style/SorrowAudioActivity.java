/*
 * Builds the sorrow playlist and drives it through SolmeliaService using on-screen transport
 * controls. onCreate binds the views and fills the shared SorrowTracks maps with one metadata
 * entry per track. It then creates the service wrapper and registers a ControllerCallback. onStart
 * and onStop forward to that wrapper, and onStop also detaches the seek bar. v() leads to
 * showExitDialog, which can pause playback and then asks whether to stop, handing the answer to
 * StopPlaybackClickListener.
 */
package com.cysara.solmelia_audio_old_style;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.solmelia.audio.SorrowTracks;

import androidx.activity.EdgeToEdge;

import c1.a_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.cysara.solmelia_audio_old_style.audioservice.MediaSeekBar;

import player.ControllerCallback;
import player.DialogClickListener;
import app.solmelia.audio.SolmeliaService;

import callbacks.BackPressCallback;

import app.solmelia.StopPlaybackClickListener;

import h.i;

import intrinsics.Checks;

import listeners.ClickRouter;

import app.metadata.MetadataBuilder;

import android.preference.PreferenceManager;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class SorrowAudioActivity extends i {
    public static final int $stable = 0;
    public ImageView albumArtView;
    public ImageButton playPauseButton;
    public MediaSeekBar seekBar;
    /**
     * Read here only by showExitDialog: when true, playback is paused before the dialog appears.
     */
    public boolean shouldStopPlayback;
    public TextView subtitleView;
    public TextView titleView;
    /**
     * Created in onCreate; onStart, onStop and showExitDialog each null-check it before use.
     */
    public SolmeliaService mediaBrowser;

    public boolean isPaused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_decade_audio);
        View view = findViewById(R.id.toolbar);
        Checks.checkNotNullExpressionValue(view, "findViewById(...)");
        w((MaterialToolbar) view);
        this.titleView = (TextView) findViewById(R.id.title);
        this.subtitleView = (TextView) findViewById(R.id.artist);
        this.albumArtView = (ImageView) findViewById(R.id.album_art);
        this.seekBar = (MediaSeekBar) findViewById(R.id.media_seek_bar);
        this.playPauseButton = (ImageButton) findViewById(R.id.play_pause);
        // The same listener instance is attached to next, play/pause and previous.
        ClickRouter playPauseListener = new ClickRouter(10, this);
        // The next and prev lookups are used without a null check, so those ids must exist in
        // activity_decade_audio.
        findViewById(R.id.next).setOnClickListener(playPauseListener);
        if (this.playPauseButton != null) {
            this.playPauseButton.setOnClickListener(playPauseListener);
        }
        findViewById(R.id.prev).setOnClickListener(playPauseListener);
        a_2.b = 2;
        Context context = getApplicationContext();
        SharedPreferences sharedPref = null;
        if (context != null) {
            sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        if (sharedPref != null) {
            // Resets iscompleted to false on every creation; commit writes synchronously and its
            // result is ignored.
            SharedPreferences.Editor editor = sharedPref.edit();
            if (editor != null && (editor = editor.putBoolean("iscompleted", false)) != null) {
                editor.commit();
            }
        }
        // The loop bound comes from titleResIds, so descriptionResIds, durations, fileNames and
        // imageResIds need at least as many entries or indexing throws
        // ArrayIndexOutOfBoundsException.
        int trackCount = SorrowTracks.titleResIds.length;
        for (int index = 0; index < trackCount; index++) {
            // The column index is offset by 26, so index 0 uses columnName(26) and index 3 uses
            // columnName(29).
            String mediaId = "list_id" + SorrowTracks.columnName(index + 26);
            String title = getResources().getString(SorrowTracks.titleResIds[index]);
            Checks.checkNotNullExpressionValue(title, "getString(...)");
            String artist = getResources().getString(SorrowTracks.descriptionResIds[index]);
            Checks.checkNotNullExpressionValue(artist, "getString(...)");
            long duration = SorrowTracks.durations[index];
            TimeUnit timeUnit = TimeUnit.SECONDS;
            String fileName = SorrowTracks.fileNames[index];
            int imageResId = SorrowTracks.imageResIds[index];
            TreeMap mediaItems = SorrowTracks.mediaItems;
            MetadataBuilder builder = new MetadataBuilder(18);
            builder.putString("android.media.metadata.MEDIA_ID", mediaId);
            builder.putString("android.media.metadata.ALBUM", "sorrow");
            builder.putString("android.media.metadata.ARTIST", artist);
            // durations hold seconds; for example, 90 becomes 90000 milliseconds here.
            builder.putLong(TimeUnit.MILLISECONDS.convert(duration, timeUnit));
            builder.putString("android.media.metadata.GENRE", "sorrow");
            // Every track shares the same album art and display icon resource.
            builder.putString("android.media.metadata.ALBUM_ART_URI",
                    "android.resource://com.cysara.solmelia_audio_old_style/drawable/sorrowful");
            builder.putString("android.media.metadata.DISPLAY_ICON_URI",
                    "android.resource://com.cysara.solmelia_audio_old_style/drawable/sorrowful");
            builder.putString("android.media.metadata.TITLE", title);
            // All three maps are keyed by mediaId, so running onCreate again overwrites the same
            // keys instead of adding entries; if two indexes produced one id, only the later entry
            // would remain.
            mediaItems.put(mediaId, builder.build());
            SorrowTracks.bitmapResIds.put(mediaId, Integer.valueOf(imageResId));
            SorrowTracks.indexes.put(mediaId, fileName);
        }
        Log.d("========", "==========MusicLibrary.initPlaylist");
        this.mediaBrowser = new SolmeliaService(this, this);
        SolmeliaService mediaBrowserManager = this.mediaBrowser;
        mediaBrowserManager.registerCallback(new ControllerCallback(3, this));
        a_2 actionBar = m();
        // Unlike the other m() results, this one must be non-null; otherwise onCreate throws
        // before the remaining setup and the back-press callback are registered.
        Checks.checkNotNull(actionBar);
        actionBar.S((int) R.string.sorrow_mysteries_label);
        a_2 actionBar2 = m();
        if (actionBar2 != null) {
            actionBar2.L(true);
        }
        a_2 actionBar3 = m();
        if (actionBar3 != null) {
            actionBar3.M();
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 12));
    }

    @Override
    public void onStart() {
        Log.d("======", "==========onStart");
        super.onStart();
        SolmeliaService mediaBrowserManager = this.mediaBrowser;
        if (mediaBrowserManager != null) {
            // Forwards the lifecycle so the wrapper's onStart and onStop calls follow this
            // activity's visibility.
            mediaBrowserManager.onStart();
        }
    }

    @Override
    public void onStop() {
        Log.d("======", "==========onStop");
        super.onStop();
        MediaSeekBar mediaSeekBar = this.seekBar;
        if (mediaSeekBar != null) {
            // The seek bar is disconnected before the wrapper's onStop runs.
            mediaSeekBar.disconnectController();
        }
        SolmeliaService mediaBrowserManager = this.mediaBrowser;
        if (mediaBrowserManager != null) {
            mediaBrowserManager.onStop();
        }
    }

    @Override
    public boolean v() {
        // Returns true after opening the dialog; the activity is not finished here.
        showExitDialog();
        return true;
    }

    public final void showExitDialog() {
        Log.d("======", "==========isBackNavigate");
        // Pausing happens before the dialog, so playback stays paused even if the user chooses
        // Continue.
        if (this.shouldStopPlayback) {
            try {
                SolmeliaService browser = this.mediaBrowser;
                if (browser != null) {
                    browser.getTransportControls().pause();
                }
            } catch (IllegalStateException exception) {
                // If getting or using the transport controls throws IllegalStateException, a short
                // toast is shown and the dialog step still follows.
                Toast.makeText(this, "Unable to do this operation!", 0).show();
            }
        }
        SolmeliaService mediaBrowserManager = this.mediaBrowser;
        // When mediaBrowser is null no dialog is shown, so the call does nothing beyond the
        // optional pause.
        if (mediaBrowserManager != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Do you want to stop the prayer?");
            builder.setIcon((int) R.drawable.exit);
            builder.setPositiveButton("Exit Prayer", new StopPlaybackClickListener(mediaBrowserManager, this)).setNegativeButton("Continue", new DialogClickListener(1));
            builder.create().show();
        }
    }
}
