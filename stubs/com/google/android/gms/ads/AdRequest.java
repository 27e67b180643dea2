// Stand-in for play-services-ads' com.google.android.gms.ads.AdRequest (not served by any
// registry): an ad request with nothing in it, made by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
