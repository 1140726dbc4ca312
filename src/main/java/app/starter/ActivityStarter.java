/*
 * One entry point for opening screens: when AdManager holds an interstitial it shows the ad and
 * leaves the intent to InterstitialCallback; otherwise it starts the intent at once.
 */
package app.starter;

import android.content.Intent;

import app.ads.AdManager;
import app.solmelia.InterstitialCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import h.i;

/** Opens screens behind the loaded interstitial. The drawer advances navigationCount. */
public final class ActivityStarter {
    public static boolean countingEnabled;
    public static int navigationCount;

    /**
     * Shows the loaded interstitial first and opens the intent when it is dismissed or fails to show
     * (InterstitialCallback); with none loaded, opens it at once. The count is left alone.
     */
    public static void start(i activity, Intent intent) {
        InterstitialAd ad = AdManager.interstitialAd;
        if (ad == null) {
            activity.startActivity(intent);
            return;
        }
        // The callback is attached before show, so no full-screen event from this showing is
        // missed.
        ad.setFullScreenContentCallback(new InterstitialCallback(activity, intent));
        ad.show(activity);
    }
}
