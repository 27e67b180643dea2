// Stand-in for play-services-ads' com.google.android.gms.ads.initialization.InitializationStatus
// (not served by any registry): the outcome of MobileAds.initialize, which initializes no adapter.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {

    /** Adapter name to status: always empty here. */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
