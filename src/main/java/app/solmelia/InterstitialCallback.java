/*
 * Reacts to an interstitial ad's full-screen events by opening the held intent from the held
 * activity once the ad is dismissed or fails to show. On dismissal it also marks and counts the
 * dismissal in AdManager's shared static fields, then requests a new interstitial whose result
 * InterstitialLoadCallback stores.
 */
package app.solmelia;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.ads.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import h.i;

public final class InterstitialCallback extends FullScreenContentCallback {
    private final Intent intent;
    private final i activity;

    public InterstitialCallback(i activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("===TAG", "Ad was dismissed.");
        // With a null activity nothing here runs: no screen opens and no new ad is requested.
        Context intAct = (Context)this.activity;
        if (intAct != null) {
            intAct.startActivity(this.intent);
            AdManager.adDismissed = true;
            ++AdManager.dismissCount;
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequest adRequest = adBuilder.build();
            Log.i("====", "initAndLoadInterstialAd");
            InterstitialAd.load(intAct, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialLoadCallback());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("===TAG", "Ad failed to show.");
        // With no ad on screen, the screen opens at once.
        this.activity.startActivity(this.intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("===TAG", "Ad was shown.");
        // The shown ad is cleared from AdManager, so showing again needs a new load.
        AdManager.interstitialAd = null;
    }
}
