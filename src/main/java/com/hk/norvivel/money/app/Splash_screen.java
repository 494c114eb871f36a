/*
 * Shows the app-wide interstitial at launch, then moves on to MainActivity. The ad comes from
 * XYZ_app and gets this screen's listener in place of the previous one. A load shows the ad, and
 * either closing it or a failed load starts MainActivity and finishes this screen, so back does
 * not return here.
 */
package com.hk.norvivel.money.app;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

public class Splash_screen extends AppCompatActivity {

    public AdRequest adRequest;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        this.interstitialAd = XYZ_app.getInstance().interstitialAd;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.a.a("F5D7A7D84FE18EEE20D617C67E0A666A");
        requestBuilder.a.a("F393082E04A13FBC3CD608887E2824C8");
        requestBuilder.a.a("38111181C99957A7C220018F42A2AA78");
        requestBuilder.a.a("D355068CCD2239B8A1AFAD1E9533D880");
        this.adRequest = requestBuilder.build();

        this.interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // The shared ad is reloaded before leaving, so later screens can find it loaded.
                XYZ_app.getInstance().interstitialAd.loadAd(Splash_screen.this.adRequest);
                Splash_screen.this.startActivity(new Intent(Splash_screen.this, MainActivity.class));
                Splash_screen.this.finish();
            }

            public void onAdLoaded() {
                // show the interstitial as soon as it has loaded
                Splash_screen.this.interstitialAd.show();
            }

            public void onAdFailedToLoad(int errorCode) {
                Splash_screen.this.startActivity(new Intent(Splash_screen.this, MainActivity.class));
                Splash_screen.this.finish();
            }
        });
    }
}
