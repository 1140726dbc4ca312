/*
 * Static holder for the interstitial ad and its bookkeeping flags, plus the step that moves a
 * finished prayer on to PrayerCompletionActivity through ActivityStarter.
 */
package app.ads;

import android.content.Intent;

import app.starter.ActivityStarter;

import com.cysara.solmelia_audio_old_style.PrayerCompletionActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import h.i;

/** The loaded interstitial ad and what became of the last ones. */
public final class AdManager {
    public static InterstitialAd interstitialAd;
    public static boolean loadFailed;
    public static boolean adDismissed;
    public static int dismissCount;

    /**
     * Leaves the prayer for the completion screen, through the loaded interstitial when there is
     * one, and closes the prayer screen.
     */
    public static void showInterstitialAd(i activity) {
        // ActivityStarter decides whether the ad shows first, but the finish below runs at once
        // either way, without waiting for the ad to be dismissed.
        ActivityStarter.start(activity, new Intent(activity, PrayerCompletionActivity.class));
        activity.finish();
    }
}
