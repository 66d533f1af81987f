// Stand-in for the ad service (play-services-ads is not served here): it serves no ad, and nothing
// ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Requests and shows nothing, unlike the library's view.
     */
    public void loadAd(AdRequest request) {
    }
}
