// Stand-in for the ad SDK (not served): nothing is fetched; loads succeed with a stand-in ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** The stand-in app-open ad: b.i is its full-screen callback; b(activity) shows it. */
public final class m6 extends AppOpenAd {
    public static final class Callbacks {
        public FullScreenContentCallback i;
    }

    public final Callbacks b = new Callbacks();

    public void b(Activity activity) {
        if (b.i != null) {
            b.i.onAdShowedFullScreenContent();
            b.i.onAdDismissedFullScreenContent();
        }
    }
}
