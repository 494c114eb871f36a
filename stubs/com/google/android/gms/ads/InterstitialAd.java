package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's interstitial ad. There is no ad network here: every load is
 * answered "no fill" (error code 3), posted on the main looper a short time later, to whichever
 * listener is set when the answer arrives. Nothing is ever loaded, so nothing is ever shown.
 */
public class InterstitialAd {
    private static final int NO_FILL = 3;
    private static final long ANSWER_DELAY_MS = 500;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit, which no ad network is asked for here. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: answered with no fill. */
    public void loadAd(AdRequest request) {
        // The library throws IllegalStateException if no ad unit id is set before a load; this
        // stub answers every load the same way, with or without one.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(NO_FILL);
            }
        }, ANSWER_DELAY_MS);
    }

    /** Whether an ad is loaded: never, here. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; with none loaded it does nothing. */
    public void show() {
    }
}
