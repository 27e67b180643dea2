// Stand-in for play-services-ads' com.google.android.gms.ads.LoadAdError (not served by any
// registry): why an ad was not loaded. Code 3 is "no fill".
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Plain text here; the SDK's LoadAdError prints JSON.
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
