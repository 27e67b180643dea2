// Stand-in for play-services-ads' com.google.android.gms.ads.MobileAds (not served by any
// registry): initializing finishes at once, with no ad adapter initialized.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Answers at once; the SDK's call answers later, asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
