/*
 * Only writes a debug line each time AppOpenAdCallback reports that a showing ended.
 */
package common;

import android.util.Log;

/** Told when an app-open ad has finished showing. */
public final class OnShowAdCompleteListener {
    public void onShowAdComplete() {
        Log.d("AppOpenAd", "The app open ad finished showing.");
    }
}
