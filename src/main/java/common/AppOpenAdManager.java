/*
 * Holds the app-open ad between a load and a show. loadAd asks the SDK for an ad, and its callback
 * stores the ad with the time it arrived. show puts the stored ad on screen with an
 * AppOpenAdCallback, which later clears these public fields and loads the next ad.
 */
package common;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.m6;

import java.util.Date;

import premium.AdsController;

/** The app-open ad: the loaded one, when it loaded, and whether it is on screen. */
public final class AppOpenAdManager {
    /**
     * Set by show before the ad goes up and cleared only by AppOpenAdCallback, so a second call to
     * show while an ad is up does nothing.
     */
    public boolean isShowingAd;
    public m6 ad;
    public long loadTime;

    /** Loads an app-open ad and records when; a premium user gets none. */
    public void loadAd(Activity activity) {
        if (AdsController.isPremium(activity)) {
            return;
        }
        AppOpenAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd loaded) {
                        ad = (m6) loaded;
                        loadTime = new Date().getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load is only logged and ad keeps what it held, so when it is
                        // null the next call to show tries to load again.
                        Log.d("AppOpenAdManager", error.getMessage());
                    }
                });
    }

    /** Shows the loaded ad on the activity, or loads one when none is ready. */
    public void show(Activity activity) {
        if (isShowingAd) {
            return;
        }
        if (ad == null) {
            loadAd(activity);
            return;
        }
        ad.b.i = new AppOpenAdCallback(this, new OnShowAdCompleteListener(), activity);
        isShowingAd = true;
        ad.b(activity);
    }
}
