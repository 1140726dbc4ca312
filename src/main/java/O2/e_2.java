package O2;

import android.util.Log;

/** Told when an app-open ad has finished showing. */
public final class e_2 {
    public void onShowAdComplete() {
        Log.d("AppOpenAd", "The app open ad finished showing.");
    }
}
