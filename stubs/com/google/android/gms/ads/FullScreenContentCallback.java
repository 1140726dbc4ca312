// Stand-in for the ad SDK (not served): nothing is fetched; loads succeed with a stand-in ad.
package com.google.android.gms.ads;

/** Told what becomes of a full-screen ad. */
public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
