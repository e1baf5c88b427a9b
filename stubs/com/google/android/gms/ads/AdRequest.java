/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): an ad request, made
 * with its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static class Builder {

        /**
         * A test device gets test ads; the stand-in serves no ads of any kind, so there is
         * nothing to change.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
