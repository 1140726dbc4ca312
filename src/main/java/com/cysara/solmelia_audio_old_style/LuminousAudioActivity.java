/*
 * Runs the audio screen for the Luminous set. onCreate wires the player views and a shared
 * ClickRouter, clears iscompleted and loads LuminousTracks' static tables before creating the
 * SolmeliaService controller and registering its ControllerCallback. onStart and onStop forward to
 * the controller, and onStop first disconnects the seek bar. confirmExit pauses playback when
 * playbackStarted is set, then asks whether to stop through StopPlaybackClickListener.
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

import app.solmelia.audio.LuminousTracks;

import player.ControllerCallback;
import player.DialogClickListener;
import app.solmelia.audio.SolmeliaService;

public final class LuminousAudioActivity extends i {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate and checked for null wherever it is used. If it is null, confirmExit shows
     * no dialog.
     */
    public SolmeliaService musicController;
    /**
     * Only confirmExit reads it, to decide on pausing. This class never writes it, so it stays
     * false unless assigned elsewhere.
     */
    public boolean playbackStarted;
    public boolean isPrepared;
    public MediaSeekBar seekBar;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView coverImage;
    public ImageButton playButton;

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
        playButton = (ImageButton) findViewById(2131296382);
        seekBar = (MediaSeekBar) findViewById(2131296756);
        // A single ClickRouter, constructed with 9 and this activity, is shared by all three
        // buttons.
        ClickRouter mediaCallback = new ClickRouter(9, this);
        findViewById(2131296383).setOnClickListener(mediaCallback);
        ImageButton imageButton = playButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(mediaCallback);
        }
        findViewById(2131296381).setOnClickListener(mediaCallback);
        // Mystery set shown by this screen
        a_2.b = 4;
        Context applicationContext = getApplicationContext();
        SharedPreferences preferences = applicationContext != null ? PreferenceManager.getDefaultSharedPreferences(applicationContext) : null;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                // The flag is reset to false whenever this screen is created. commit writes
                // synchronously, and the returned boolean is dropped.
                SharedPreferences.Editor updatedEditor = editor.putBoolean("iscompleted", false);
                if (updatedEditor != null) {
                    updatedEditor.commit();
                }
            }
        }
        // The index must stay valid for descriptionResIds, durations, imageResIds and fileNames; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        int i = 0;
        for (int id : LuminousTracks.titleResIds) {

            // Track ids are numbered from 26 on
            String mediaId = "list_id" + LuminousTracks.columnName(i + 26);
            // An unresolved string resource id throws Resources.NotFoundException at these
            // lookups.
            String title = getResources().getString(id);
            String artist = getResources().getString(LuminousTracks.descriptionResIds[i]);

            MetadataBuilder metadata = new MetadataBuilder(18);
            metadata.putString("android.media.metadata.MEDIA_ID", mediaId);
            metadata.putString("android.media.metadata.ALBUM", "Luminous");
            metadata.putString("android.media.metadata.ARTIST", artist);
            // Seconds become milliseconds; for example, 180 s gives 180000 ms.
            metadata.setDuration(TimeUnit.MILLISECONDS.convert(LuminousTracks.durations[i], TimeUnit.SECONDS));
            metadata.putString("android.media.metadata.GENRE", "Luminous");
            metadata.putString("android.media.metadata.ALBUM_ART_URI", "android.resource://solmelia.example/drawable/luminous");
            metadata.putString("android.media.metadata.DISPLAY_ICON_URI", "android.resource://solmelia.example/drawable/luminous");
            metadata.putString("android.media.metadata.TITLE", title);
            // mediaId keys all three tables, and the same keys are written again on each onCreate.
            LuminousTracks.mediaItems.put(mediaId, metadata.build());
            LuminousTracks.bitmapResIds.put(mediaId, LuminousTracks.imageResIds[i]);
            LuminousTracks.indexes.put(mediaId, LuminousTracks.fileNames[i]);
            i++;
        }
        Log.d("========", "==========MusicLibrary.initPlaylist");
        // The controller is built only after all LuminousTracks entries exist.
        musicController = new SolmeliaService(this, this);
        musicController.registerCallback(new ControllerCallback(2, this));
        a_2 supportActionBar4 = m();
        supportActionBar4.S(2131886497);
        a_2 supportActionBar5 = m();
        if (supportActionBar5 != null) {
            supportActionBar5.L(true);
        }
        a_2 supportActionBar6 = m();
        if (supportActionBar6 != null) {
            supportActionBar6.M();
        }
        // Attached with this activity as lifecycle owner, so it is removed automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 5));

    }

    @Override
    public final void onStart() {

        Log.d("======", "==========onStart");
        super.onStart();
        // Runs after super.onStart, and only when the controller was created.
        if (musicController != null) {
            musicController.onStart();
        }
    }

    @Override
    public final void onStop() {

        Log.d("======", "==========onStop");
        super.onStop();
        // The seek bar lets go of the controller before the controller's own onStop.
        if (seekBar != null) {
            seekBar.disconnectController();
        }
        if (musicController != null) {
            musicController.onStop();
        }
    }

    /**
     * Shows the exit flow through confirmExit and always returns true.
     */
    @Override
    public final boolean v() {
        confirmExit();
        return true;
    }

    public final void confirmExit() {
        Log.d("======", "==========isBackNavigate");
        // The pause comes before the dialog, so playback is halted while the choice is pending. An
        // IllegalStateException yields only a short toast (0 means Toast.LENGTH_SHORT), and the
        // dialog is still built.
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


            // The controller goes only to the Exit Prayer listener; Continue uses
            // DialogClickListener(1).
            alertDialogBuilder.setPositiveButton("Exit Prayer", new StopPlaybackClickListener(this.musicController, this))
                    .setNegativeButton("Continue", new DialogClickListener(1));
            alertDialogBuilder.create().show();
        }
    }

}
