// Stand-in for the ad SDK (not served): nothing is fetched; loads succeed with a stand-in ad.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
