/*
 * Shows TutorialFragmentFour in the tutorial_fragment container of activity_decade_two and asks
 * before the user leaves. onCreate sets up the toolbar, places the fragment and registers a
 * back-press callback. v() opens showExitDialog, whose positive button hands the decision to
 * ExitPrayerClickListener.
 */
package com.cysara.solmelia_audio_old_style;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.activity.EdgeToEdge;

import c1.a_2;

import player.DialogClickListener;

import callbacks.BackPressCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dialogs.ExitPrayerClickListener;

import app.solmelia.ui.TutorialFragmentFour;

import h.i;

import intrinsics.Checks;

public final class SorrowTextActivity extends i {
    public static final int $stable = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_decade_two);
        View view = findViewById(R.id.toolbar);
        Checks.checkNotNullExpressionValue(view, "findViewById(...)");
        w((Toolbar) view);
        a_2 actionBar = m();
        // The two m() results are checked separately, so a null value only skips its own call.
        if (actionBar != null) {
            actionBar.L(true);
        }
        a_2 actionBar2 = m();
        if (actionBar2 != null) {
            actionBar2.M();
        }
        TutorialFragmentFour fragment = new TutorialFragmentFour();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Checks.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        // Replacement runs on each creation, so after recreation a restored fragment gives way to
        // a new TutorialFragmentFour; commit only schedules the change.
        backStackRecord.replace(R.id.tutorial_fragment, fragment);
        backStackRecord.commit();
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 13));
    }

    @Override
    public boolean v() {
        showExitDialog();
        return true;
    }

    /**
     * "Exit Prayer" hands off to ExitPrayerClickListener. "Continue" only dismisses, so the activity
     * stays open.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to stop the prayer?");
        builder.setIcon((int) R.drawable.exit);
        builder.setPositiveButton("Exit Prayer", new ExitPrayerClickListener(this, 0)).setNegativeButton("Continue", new DialogClickListener(1));
        builder.create().show();
    }
}
