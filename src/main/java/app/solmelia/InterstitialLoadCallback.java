/*
 * Receives the result of an interstitial load request and records it in AdManager's static fields:
 * a loaded ad is stored and loadFailed cleared, while a failure sets loadFailed and clears any
 * stored ad.
 */
package app.solmelia;

import android.util.Log;

import app.ads.AdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // keep it so it can be shown later
        AdManager.interstitialAd = interstitialAd;
        Log.i("====", "onAdLoaded");
        AdManager.loadFailed = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("====", loadAdError.getMessage());
        AdManager.loadFailed = true;
        AdManager.interstitialAd = null;
    }
}
