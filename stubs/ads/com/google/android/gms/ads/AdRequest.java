// Stand-in for the ad service (play-services-ads is not served here): it serves no ad, and nothing
// ever loads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
