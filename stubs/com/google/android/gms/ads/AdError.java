// Stand-in for the ad SDK (not served): nothing is fetched; loads succeed with a stand-in ad.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Holds a message only; the SDK's errors also carry a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
