/*
 * App-wide static flags next to a thin ActionBar wrapper whose L, M and S set the Up arrow, enable
 * the home button and set the title from a resource.
 */
package c1;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;

/**
 * A screen's action bar, and the app-wide state kept beside it: b is the mystery set on screen
 * (1 Joy, 2 Sorrow, 3 Glory, 4 Luminous), which the music service plays.
 */
public final class a_2 {
    /**
     * MusicService and PlaybackManager read this as b - 1, so it must be 1 to 4 before the service
     * loads anything.
     */
    public static int b;
    public static boolean isAdsDisabled;

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    private final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void L(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void M() {
        actionBar.setHomeButtonEnabled(true);
    }

    public void S(int titleId) {
        actionBar.setTitle(titleId);
    }
}
