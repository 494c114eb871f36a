package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's start-up call: there is no ad network here, so nothing is set up.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
