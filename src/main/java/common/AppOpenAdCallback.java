/*
 * Ends one showing of the app-open ad: a dismissal and a failure to show take the same path, done,
 * which resets AppOpenAdManager's public fields, tells the listener, then has the manager load the
 * next ad with the activity given here.
 */
package common;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** When the app-open ad closes or fails to show: clears it, tells the listener, loads the next. */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    private final AppOpenAdManager manager;
    private final OnShowAdCompleteListener listener;
    private final Activity activity;

    public AppOpenAdCallback(AppOpenAdManager manager, OnShowAdCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        done();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        done();
    }

    private void done() {
        // Clearing ad makes the manager's show load a new ad instead of reusing this one, and
        // clearing isShowingAd lifts show's early return.
        manager.ad = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}
