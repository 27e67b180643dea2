// Stand-in for play-services-ads' com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
// (not served by any registry): the answer to an interstitial load (InterstitialAd.load). The stand-in only
// ever calls onAdFailedToLoad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    /** Does nothing unless overridden. */
    public void onAdLoaded(InterstitialAd ad) {
    }

    /** Does nothing unless overridden. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
