package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's banner view. With no ad network it loads nothing and stays empty.
 */
public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here, whereas the library keeps it and throws IllegalStateException when
     * it is set twice.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads a banner: there is none to be had, so the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
