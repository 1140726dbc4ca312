/*
 * Receives the ad SDK's initialization result and only writes a log line; the status argument is
 * not inspected.
 */
package app.billing;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the ad SDK has finished its setup. */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.i("====", "MobileAds initialized");
    }
}
