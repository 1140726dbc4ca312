/*
 * Runs the ad flows in Robolectric with the app's own ad setup. One flow shows an interstitial
 * from the Exit Prayer dialog; the other shows the app-open ad when the app returns to the
 * foreground. Both tests read AdManager's and the manager's shared state, so counts are compared
 * with a baseline taken during the test rather than with fixed values.
 */
package com.cysara.solmelia_audio_old_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import app.ads.AdManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.m6;

import common.AppOpenAdCallback;
import common.AppOpenAdManager;

import dialogs.ExitPrayerClickListener;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void exitPrayerShowsTheLoadedInterstitialThenOpensTheCompletionScreen() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The application initialises the ad SDK in the background.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("====").stream().noneMatch(log -> log.msg.equals("MobileAds initialized")); i++) {
            // Up to 100 waits of 20 ms, about two seconds in all, before the assert below gives
            // up.
            Thread.sleep(20);
        }
        assertTrue(ShadowLog.getLogsForTag("====").stream().anyMatch(log -> log.msg.equals("MobileAds initialized")));
        InterstitialAd loaded = AdManager.interstitialAd;
        assertNotNull(loaded);
        // A baseline is needed because the static count keeps whatever earlier code added to it.
        int dismissed = AdManager.dismissCount;

        LuminousTextActivity prayer = Robolectric.buildActivity(LuminousTextActivity.class).setup().get();
        // The listener reads neither argument, so a null dialog is enough.
        new ExitPrayerClickListener(prayer, 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(prayer).getNextStartedActivity();
        assertEquals(PrayerCompletionActivity.class.getName(), next.getComponent().getClassName());
        // One more dismissal, with no looper idling after the click, shows the interstitial went
        // up and closed within the click itself.
        assertEquals(dismissed + 1, AdManager.dismissCount);
        assertTrue(prayer.isFinishing());
        // The shown ad is spent and the next one is loaded.
        assertNotSame(loaded, AdManager.interstitialAd);
        assertNotNull(AdManager.interstitialAd);
    }

    /** Brings the app back to the foreground: the process lifecycle stops, then starts again. */
    private static void foreground(ActivityController<MainActivity> controller) {
        controller.pause().stop();
        // The process lifecycle reports the stop only after a short delay, so the main looper is
        // run a second ahead before the restart.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsAfterTheInterval() {
        // The host's part: Android creates the manifest's providers, which start the process
        // lifecycle, before the first activity.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppOpenAdManager manager = ((SolmeliaApplication) activity.getApplication()).appOpenAdManager;
        m6 ad = manager.ad;
        assertNotNull(ad);

        // Within adInterval seconds of the last ad nothing shows.
        activity.getSharedPreferences("adTimePreference", 0).edit().putLong("adTime", System.currentTimeMillis()).commit();
        foreground(controller);
        assertSame(ad, manager.ad);

        // An adTime of 0 places the last ad at the epoch, so any interval has passed and the ad
        // shows.
        activity.getSharedPreferences("adTimePreference", 0).edit().putLong("adTime", 0).commit();
        foreground(controller);
        assertTrue(ad.b.i instanceof AppOpenAdCallback);
        // isShowingAd back at false and a new ad object mean that AppOpenAdCallback.done ran and
        // loaded the next ad.
        assertFalse(manager.isShowingAd);
        assertNotSame(ad, manager.ad);

        // With none ready, one is loaded.
        manager.ad = null;
        // With ad null, show loads instead of showing; isPremium is false because no purchase flag
        // was ever saved.
        foreground(controller);
        assertNotNull(manager.ad);
    }
}
