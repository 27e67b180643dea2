// Stand-in for play-services-ads' com.google.android.gms.ads.interstitial.InterstitialAd (not served
// by any registry). Loading never serves: load(...) always answers "no fill".
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    // "No fill": the request was fine, but there was no ad to serve.
    private static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Loads an interstitial for the ad unit; the callback is answered at once, always with a
     * no-fill error.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Unlike the SDK, which answers later on the main thread.
        callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
    }
}
