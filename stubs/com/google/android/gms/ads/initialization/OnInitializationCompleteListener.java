// Stand-in for play-services-ads' com.google.android.gms.ads.initialization
// .OnInitializationCompleteListener (not served by any registry): told when MobileAds.initialize
// is done. One method, so Kotlin can pass a lambda.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
