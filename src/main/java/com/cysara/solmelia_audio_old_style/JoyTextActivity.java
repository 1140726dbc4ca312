/*
 * Shows the Joyful text screen. onCreate sets the layout and toolbar, replaces the
 * tutorial_fragment container's content with a new TutorialFragmentTwo and registers a back
 * callback. v and confirmExit both open a dialog whose Exit Prayer button uses
 * ExitPrayerClickListener and whose Continue button uses DialogClickListener.
 */
package com.cysara.solmelia_audio_old_style;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import c1.a_2;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import callbacks.BackPressCallback;

import dialogs.ExitPrayerClickListener;

import app.solmelia.ui.TutorialFragmentTwo;

import h.i;

import player.DialogClickListener;

public final class JoyTextActivity extends i {
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(2131492894);

        w((MaterialToolbar) findViewById(2131296614));
        a_2 supportActionBar = m();
        if (supportActionBar != null) {
            supportActionBar.L(true);
        }
        a_2 supportActionBar2 = m();
        if (supportActionBar2 != null) {
            supportActionBar2.M();
        }
        TutorialFragmentTwo fragment = new TutorialFragmentTwo();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Every onCreate replaces the container's fragment, including after recreation when the
        // FragmentManager has restored one. commit is asynchronous, so the fragment is attached
        // later.
        transaction.replace(R.id.tutorial_fragment, fragment);
        transaction.commit();
        // Registered against this activity's lifecycle, so the dispatcher removes it once the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
    }
    /**
     * Opens the confirmation dialog and always returns true.
     */
    @Override
    public final boolean v() {

        confirmExit();
        return true;
    }


    public final void confirmExit() {

        // No playback state is checked and nothing is paused; the dialog is always shown.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Do you want to stop the prayer?");
        alertDialogBuilder.setIcon(2131689472);

        alertDialogBuilder.setPositiveButton("Exit Prayer", new ExitPrayerClickListener(this, 0))
                .setNegativeButton("Continue", new DialogClickListener(1));

        alertDialogBuilder.create().show();
    }
}
