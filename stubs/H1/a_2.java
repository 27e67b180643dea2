// Stand-in for play-services-ads' interstitial ad class (the callers name it H1.a_2; not served by
// any registry). Loading never serves: a(...) always answers "no fill".
package H1;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class a_2 {
    // "No fill": the request was fine, but there was no ad to serve.
    private static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Loads an interstitial for the ad unit; the callback is answered at once, always with a
     * no-fill error.
     */
    public static void a(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
    }
}
