/*
 * Starts the mobile ads SDK with the app_id string and keeps one interstitial that screens reach
 * through getInstance. onCreate stores the instance before loading, so activities, which are
 * created after the Application, find it set. loadInterstitialAd builds the request, creates and
 * loads the ad, and installs a listener. That listener reloads the ad after a close and rebuilds
 * it a minute after a failed load.
 */
package com.hk.norvivel.money.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class XYZ_app extends Application {

    public static XYZ_app instance;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this, getString(R.string.app_id));
        loadInterstitialAd();
    }

    public static synchronized XYZ_app getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    /**
     * Each call creates a new InterstitialAd and replaces the field. Screens that copied the old reference keep
     * using the old object.
     */
    public void loadInterstitialAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.b("F5D7A7D84FE18EEE20D617C67E0A666A");
        requestBuilder.b("F393082E04A13FBC3CD608887E2824C8");
        requestBuilder.b("38111181C99957A7C220018F42A2AA78");
        requestBuilder.b("D355068CCD2239B8A1AFAD1E9533D880");
        this.adRequest = requestBuilder.build();

        this.interstitialAd = new InterstitialAd(getApplicationContext());
        // The ad unit comes from the full1 string; the ad is built on the application context, so
        // it does not hold on to any screen.
        this.interstitialAd.setAdUnitId(getString(R.string.full1));
        this.interstitialAd.loadAd(this.adRequest);
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // loading failed: a minute later, drop the ad and start over with a fresh one
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        XYZ_app.this.interstitialAd = null;
                        XYZ_app.this.loadInterstitialAd();
                    }
                }, 60000);
            }

            @Override
            public void onAdClosed() {
                // Reuses the same ad object with the stored request, unlike the failure path,
                // which builds a new object.
                XYZ_app.this.interstitialAd.loadAd(XYZ_app.this.adRequest);
            }
        });
    }
}
