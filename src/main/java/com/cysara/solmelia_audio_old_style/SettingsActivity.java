/*
 * Shows SettingsFragment in the tutorial_fragment container of activity_decade_two with a toolbar
 * above it. All setup happens in onCreate, and v() finishes the activity without asking.
 */
package com.cysara.solmelia_audio_old_style;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.activity.EdgeToEdge;

import c1.a_2;

import callbacks.BackPressCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.solmelia.ui.SettingsFragment;

import h.i;

import intrinsics.Checks;

public final class SettingsActivity extends i {
    /**
     * The toolbar lookup is checked before the cast, so a missing view fails here with a clear
     * message.
     */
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
        if (actionBar != null) {
            actionBar.L(true);
        }
        a_2 actionBar2 = m();
        if (actionBar2 != null) {
            actionBar2.M();
        }
        SettingsFragment fragment = new SettingsFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Checks.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        // Replacing on every creation means a recreated activity gets a new SettingsFragment
        // rather than keeping a restored one.
        backStackRecord.replace(R.id.tutorial_fragment, fragment);
        backStackRecord.commit();
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 11));
    }

    @Override
    public boolean v() {
        // Ends the activity with no dialog and returns true.
        finish();
        return true;
    }
}
