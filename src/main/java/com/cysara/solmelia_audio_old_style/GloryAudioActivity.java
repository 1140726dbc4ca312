/*
 * Runs the audio screen for the Glorious set. onCreate binds the player views, attaches one
 * ClickRouter to three buttons, clears the iscompleted preference and fills GloryTracks' static
 * tables with one metadata entry per title. It then creates the SolmeliaService controller and
 * registers a ControllerCallback. onStart and onStop forward to that controller, and leaving the
 * screen goes through confirmExit, which may pause playback before asking for confirmation.
 */
package com.cysara.solmelia_audio_old_style;

import listeners.ClickRouter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import c1.a_2;

import android.preference.PreferenceManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.cysara.solmelia_audio_old_style.audioservice.MediaSeekBar;

import callbacks.BackPressCallback;

import app.metadata.MetadataBuilder;
import app.solmelia.StopPlaybackClickListener;

import h.i;

import java.util.concurrent.TimeUnit;

import app.solmelia.audio.GloryTracks;

import player.ControllerCallback;
import player.DialogClickListener;
import app.solmelia.audio.SolmeliaService;

public final class GloryAudioActivity extends i {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read only in confirmExit, where it decides whether to pause first. This class never assigns
     * it, so it stays false unless set from outside.
     */
    public boolean playbackStarted;
    public boolean isPrepared;
    public MediaSeekBar seekBar;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView coverImage;
    public ImageButton playButton;
    /**
     * Created in onCreate and null-checked in onStart, onStop and confirmExit. The exit dialog
     * appears only when it exists.
     */
    public SolmeliaService musicController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(2131492892);

        MaterialToolbar toolbar = (MaterialToolbar) findViewById(2131296614);
        w(toolbar);
        titleText = (TextView) findViewById(2131296776);
        subtitleText = (TextView) findViewById(2131296775);
        coverImage = (ImageView) findViewById(2131296335);
        seekBar = (MediaSeekBar) findViewById(2131296756);
        playButton = (ImageButton) findViewById(2131296382);
        // A single ClickRouter instance, built with 7 and this activity, is attached to all three
        // buttons below.
        ClickRouter mediaCallback = new ClickRouter(7, this);
        findViewById(2131296383).setOnClickListener(mediaCallback);
        ImageButton imageButton = playButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(mediaCallback);
        }
        findViewById(2131296381).setOnClickListener(mediaCallback);
        // Mystery set shown by this screen
        a_2.b = 3;
        final Context context = getApplicationContext();
        SharedPreferences prefs = context != null ? PreferenceManager.getDefaultSharedPreferences(context) : null;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                // The flag is cleared on every onCreate. commit writes synchronously, and its
                // boolean result is ignored.
                SharedPreferences.Editor updatedEditor = editor.putBoolean("iscompleted", false);
                if (updatedEditor != null) {
                    updatedEditor.commit();
                }
            }
        }
        // i indexes the parallel arrays descriptionResIds, durations, imageResIds and fileNames,
        // so each needs at least as many entries as titleResIds or the loop throws
        // ArrayIndexOutOfBoundsException.
        int i = 0;
        for (int id : GloryTracks.titleResIds) {
            // Track ids are numbered from 26 on
            String mediaId = ("list_id" + GloryTracks.columnName(i + 26));
            // Both texts come from string resources, so an id that does not resolve throws
            // Resources.NotFoundException.
            String title = getResources().getString(id);
            String artist = getResources().getString(GloryTracks.descriptionResIds[i]);
            MetadataBuilder metadata = new MetadataBuilder(18);
            metadata.putString("android.media.metadata.MEDIA_ID", mediaId);
            metadata.putString("android.media.metadata.ALBUM", "Glorious");
            metadata.putString("android.media.metadata.ARTIST", artist);
            // Durations are held in seconds and converted here; for example, 95 s becomes 95000
            // ms.
            metadata.setDuration(TimeUnit.MILLISECONDS.convert(GloryTracks.durations[i], TimeUnit.SECONDS));
            metadata.putString("android.media.metadata.GENRE", "Glorious");
            metadata.putString("android.media.metadata.ALBUM_ART_URI",
                    "android.resource://solmelia.example/drawable/glorious");
            metadata.putString("android.media.metadata.DISPLAY_ICON_URI",
                    "android.resource://solmelia.example/drawable/glorious");
            metadata.putString("android.media.metadata.TITLE", title);
            // All three tables are keyed by the same mediaId, and these entries are written again
            // each time onCreate runs.
            GloryTracks.mediaItems.put(mediaId, metadata.build());
            GloryTracks.bitmapResIds.put(mediaId, GloryTracks.imageResIds[i]);
            GloryTracks.indexes.put(mediaId, GloryTracks.fileNames[i]);
            i++;
        }
        Log.d("========", "==========MusicLibrary.initPlaylist");
        // The track tables are filled before the controller is constructed and its
        // ControllerCallback registered.
        musicController = new SolmeliaService(this, this);
        musicController.registerCallback(new ControllerCallback(0, this));
        a_2 supportActionBar = m();
        supportActionBar.S(2131886486);
        a_2 supportActionBar2 = m();
        if (supportActionBar2 != null) {
            supportActionBar2.L(true);
        }
        a_2 supportActionBar3 = m();
        if (supportActionBar3 != null) {
            supportActionBar3.M();
        }
        // The callback is registered with this activity as lifecycle owner, so the dispatcher
        // removes it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));

    }

    @Override
    public final void onStart() {

        Log.d("======", "==========onStart");
        super.onStart();
        // The controller's onStart runs after the activity's own super.onStart.
        if (musicController != null) {
            musicController.onStart();
        }
    }

    @Override
    public final void onStop() {

        Log.d("======", "==========onStop");
        super.onStop();
        // The seek bar is detached before musicController.onStop runs.
        if (seekBar != null) {
            seekBar.disconnectController();
        }
        if (musicController != null) {
            musicController.onStop();
        }
    }

    /**
     * Runs the confirmExit flow and always returns true.
     */
    @Override
    public final boolean v() {
        confirmExit();
        return true;
    }

    public final void confirmExit() {
        Log.d("======", "==========isBackNavigate");
        // The pause happens before the dialog is built, so playback is already paused whichever
        // button is chosen. An IllegalStateException only shows a short toast (duration 0 is
        // Toast.LENGTH_SHORT), and the dialog still follows.
        if (playbackStarted) {
            try {
                if (musicController != null) {
                    musicController.getTransportControls().pause();
                }
            } catch (IllegalStateException e) {
                Toast.makeText(this, "Unable to do this operation!", 0).show();
            }
        }

        if (musicController != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Do you want to stop the prayer?");
            alertDialogBuilder.setIcon(2131689472);


            // Only the positive button receives the controller; Continue's listener gets neither
            // the controller nor this activity.
            alertDialogBuilder.setPositiveButton("Exit Prayer", new StopPlaybackClickListener(this.musicController, this))
                    .setNegativeButton("Continue", new DialogClickListener(1));
            alertDialogBuilder.create().show();
        }
    }

}
