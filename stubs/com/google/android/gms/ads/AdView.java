// Stand-in for play-services-ads' com.google.android.gms.ads.AdView (not served by any registry):
// a banner view that never serves, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is ever served; the request is dropped and the banner stays blank. */
    public void loadAd(AdRequest request) {
    }
}
