/*
 * Is handed to an interstitial load and writes the outcome into the meter fragment's
 * interstitialAd.
 */
package meterview

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.meterview.MeterViewFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Keeps the loaded interstitial on the meter, or none when loading failed. */
class MeterViewAdCallback(private val fragment: MeterViewFragment) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        fragment.interstitialAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // A failed load also drops any ad kept from an earlier load.
        fragment.interstitialAd = null
    }
}
