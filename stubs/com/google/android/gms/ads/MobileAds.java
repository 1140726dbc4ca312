// Stand-in for the ad SDK (not served): nothing is fetched; loads succeed with a stand-in ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Reports the setup complete to the listener. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once, inside this call, with an empty status; the SDK reports
        // later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
