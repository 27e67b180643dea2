// Stand-in for play-services-ads' com.google.android.gms.ads.initialization.InitializationStatus
// (not served by any registry): the outcome of MobileAds.initialize, which initializes no adapter.
package com.google.android.gms.ads.initialization;

/**
 * A class here; the SDK's is an interface.
 */
public final class InitializationStatus {
}
