/*
 * Shows the Glorious text screen. onCreate sets the layout and toolbar, places a new
 * TutorialFragmentOne in the tutorial_fragment container and registers a back callback. Both v and
 * confirmExit lead to a stop-confirmation dialog whose Exit Prayer button uses
 * ExitPrayerClickListener.
 */
package com.cysara.solmelia_audio_old_style;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.activity.EdgeToEdge;

import c1.a_2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import callbacks.BackPressCallback;

import dialogs.ExitPrayerClickListener;

import app.solmelia.ui.TutorialFragmentOne;

import h.i;

import player.DialogClickListener;

public final class GloryTextActivity extends i {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(2131492894);

        w((Toolbar) findViewById(2131296614));
        a_2 supportActionBar = m();
        if (supportActionBar != null) {
            supportActionBar.L(true);
        }
        a_2 supportActionBar2 = m();
        if (supportActionBar2 != null) {
            supportActionBar2.M();
        }
        TutorialFragmentOne fragment = new TutorialFragmentOne();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace runs on every onCreate, so after recreation the fragment restored by the
        // FragmentManager is swapped for a fresh instance. commit applies the change
        // asynchronously, not at this line.
        transaction.replace(R.id.tutorial_fragment, fragment);
        transaction.commit();
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
    }

    /**
     * Always returns true after opening the confirmation dialog.
     */
    @Override
    public final boolean v() {
        confirmExit();
        return true;
    }

    public final void confirmExit() {
        // Unlike the audio screens, nothing is paused first, and the dialog is shown without any
        // condition.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Do you want to stop the prayer?");
        alertDialogBuilder.setIcon(2131689472);

        alertDialogBuilder.setPositiveButton("Exit Prayer", new ExitPrayerClickListener(this, 0))
                .setNegativeButton("Continue", new DialogClickListener(1));

        alertDialogBuilder.create().show();
    }
}
