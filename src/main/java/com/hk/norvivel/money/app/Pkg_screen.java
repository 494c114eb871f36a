/*
 * Shows four package cards and, when the user's stored coin balance covers the chosen package,
 * opens Form_Screen with that package's coin and rupiya extras. An interstitial ad is shown first
 * when one is loaded. A card click reads the balance under "coin" from VipPrefs and records the
 * package in selectedOption. It then either shows the interstitial shared through XYZ_app or
 * starts the form at once. When the ad closes, its callback calls startFormByOption, which turns
 * the recorded option into the same extras, while a short balance instead shows a dialog whose
 * only button ends the screen.
 */
package com.hk.norvivel.money.app;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.earn.core.VipPrefs;

import com.google.android.gms.ads.AdRequest;

/**
 * The views, the chosen option and both ads are public fields, because the anonymous listeners and
 * the static startFormByOption all reach them through a Pkg_screen reference.
 */
public class Pkg_screen extends AppCompatActivity {

    public ImageView backButton;
    public CardView card2;
    public CardView card10;
    public CardView card150;
    public CardView card500;
    /**
     * Replaced by each form launch, whether from a click or from startFormByOption, so only the
     * latest intent is kept.
     */
    public Intent formIntent;
    /**
     * 1 to 4 name a package for startFormByOption. 0 means nothing chosen, or its form already
     * opened, which opens nothing.
     */
    public int selectedOption = 0;
    /**
     * Taken from XYZ_app in onCreate, which gives it this screen's listener; onDestroy removes
     * that listener again.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerView;
    /**
     * Used only when the interstitial closes, to ask XYZ_app's current ad for a new load.
     */
    public AdRequest adRequest;
    public RelativeLayout adContainer;
    /**
     * Read for "coin" on every card click rather than once, so a balance that changed since
     * onCreate is seen on the next click.
     */
    public VipPrefs userStore;

    // Opens the form for the package that was chosen before the interstitial came up
    public static void startFormByOption(Pkg_screen pkg_screen) {
        int option = pkg_screen.selectedOption;
        // Cleared once read, so a later ad callback opens no second form.
        pkg_screen.selectedOption = 0;
        // Each case maps one option to fixed extras: for example, 2 gives coin 90000 and rupiya
        // 500, the same values card500 sends when no ad is shown. Any other value, 0 included,
        // falls to default and opens nothing.
        switch (option) {
            case 1:
                pkg_screen.formIntent = new Intent(pkg_screen, Form_Screen.class);
                pkg_screen.formIntent.putExtra("coin", 50000);
                pkg_screen.formIntent.putExtra("rupiya", 150);
                pkg_screen.startActivity(pkg_screen.formIntent);
                return;
            case 2:
                pkg_screen.formIntent = new Intent(pkg_screen, Form_Screen.class);
                pkg_screen.formIntent.putExtra("coin", 90000);
                pkg_screen.formIntent.putExtra("rupiya", 500);
                pkg_screen.startActivity(pkg_screen.formIntent);
                return;
            case 3:
                pkg_screen.formIntent = new Intent(pkg_screen, Form_Screen.class);
                pkg_screen.formIntent.putExtra("coin", 50000);
                pkg_screen.formIntent.putExtra("rupiya", 2);
                pkg_screen.startActivity(pkg_screen.formIntent);
                return;
            case 4:
                pkg_screen.formIntent = new Intent(pkg_screen, Form_Screen.class);
                pkg_screen.formIntent.putExtra("coin", 90000);
                pkg_screen.formIntent.putExtra("rupiya", 10);
                pkg_screen.startActivity(pkg_screen.formIntent);
                return;
            default:
                return;
        }
    }

    /**
     * The dialog can only be left through Exit, which closes it and finishes this screen. For
     * example, with requiredCoins 90000 the message starts with 90000.
     */
    public final void showInsufficientBalanceDialog(int requiredCoins) {
        // A short balance chooses no package, so no ad callback opens its form.
        this.selectedOption = 0;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(requiredCoins + " से ज्यादा कॉइन आपको चाहिए");
        // Set on the builder here and again on the created dialog below, so neither a back press
        // nor an outside touch dismisses it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                Pkg_screen.this.finish();
            }
        });
        AlertDialog alert = dialogBuilder.create();
        alert.setCancelable(false);
        alert.setTitle("You have't miniumn Balance");
        alert.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pkg_screen);
        this.userStore = VipPrefs.getInstance(this);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.card2 = (CardView) findViewById(R.id.card_2);
        this.card10 = (CardView) findViewById(R.id.card_10);
        this.card500 = (CardView) findViewById(R.id.card_500);
        this.card150 = (CardView) findViewById(R.id.card_150);
        this.adContainer = (RelativeLayout) findViewById(R.id.rel_ads);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.a.a("F5D7A7D84FE18EEE20D617C67E0A666A");
        requestBuilder.a.a("F393082E04A13FBC3CD608887E2824C8");
        requestBuilder.a.a("38111181C99957A7C220018F42A2AA78");
        requestBuilder.a.a("D355068CCD2239B8A1AFAD1E9533D880");
        AdRequest request = requestBuilder.build();

        // The banner is built in code, centered inside rel_ads, and starts loading before it is
        // added; onDestroy releases it.
        this.bannerView = new AdView(this);
        this.bannerView.setAdSize(AdSize.BANNER);
        this.bannerView.setAdUnitId(getString(R.string.banner1));
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.bannerView.setLayoutParams(bannerParams);
        this.bannerView.loadAd(request);
        this.adContainer.addView(this.bannerView);

        // Example: with 60000 coins, 60000 is not below 50000, so option 1 is recorded. If the ad
        // is loaded it is shown, and closing it opens the form with coin 50000 and rupiya 150;
        // otherwise the form opens right here with those values. With 40000 coins the dialog asks
        // for 50000 and nothing is recorded.
        this.card150.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Pkg_screen.this.userStore.getInt("coin").intValue() < 50000) {
                    Pkg_screen.this.showInsufficientBalanceDialog(50000);
                    return;
                }
                Pkg_screen.this.selectedOption = 1;
                // When the ad is not shown, the option is cleared and the form is started right here
                // with the same extras as option 1.
                if (Pkg_screen.this.interstitialAd.isLoaded()) {
                    // show the loaded interstitial; the form opens once it is closed
                    Pkg_screen.this.interstitialAd.show();
                    return;
                }
                Pkg_screen.this.selectedOption = 0;
                Pkg_screen.this.formIntent = new Intent(Pkg_screen.this, Form_Screen.class);
                Pkg_screen.this.formIntent.putExtra("coin", 50000);
                Pkg_screen.this.formIntent.putExtra("rupiya", 150);
                Pkg_screen.this.startActivity(Pkg_screen.this.formIntent);
            }
        });

        // Same flow as card150, for option 2 with a 90000 threshold and rupiya 500.
        this.card500.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Pkg_screen.this.userStore.getInt("coin").intValue() < 90000) {
                    Pkg_screen.this.showInsufficientBalanceDialog(90000);
                    return;
                }
                Pkg_screen.this.selectedOption = 2;
                if (Pkg_screen.this.interstitialAd.isLoaded()) {
                    Pkg_screen.this.interstitialAd.show();
                    return;
                }
                // Cleared before the direct launch so that a later close or failure callback finds
                // 0 and opens no second form.
                Pkg_screen.this.selectedOption = 0;
                Pkg_screen.this.formIntent = new Intent(Pkg_screen.this, Form_Screen.class);
                Pkg_screen.this.formIntent.putExtra("coin", 90000);
                Pkg_screen.this.formIntent.putExtra("rupiya", 500);
                Pkg_screen.this.startActivity(Pkg_screen.this.formIntent);
            }
        });

        // Here selectedOption is set before the balance check; the dialog clears it again.
        this.card2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Option 3 uses the same 50000 threshold as option 1 but sends rupiya 2.
                Pkg_screen.this.selectedOption = 3;
                if (Pkg_screen.this.userStore.getInt("coin").intValue() < 50000) {
                    Pkg_screen.this.showInsufficientBalanceDialog(50000);
                } else if (Pkg_screen.this.interstitialAd.isLoaded()) {
                    Pkg_screen.this.interstitialAd.show();
                } else {
                    Pkg_screen.this.selectedOption = 0;
                    Pkg_screen.this.formIntent = new Intent(Pkg_screen.this, Form_Screen.class);
                    Pkg_screen.this.formIntent.putExtra("coin", 50000);
                    Pkg_screen.this.formIntent.putExtra("rupiya", 2);
                    Pkg_screen.this.startActivity(Pkg_screen.this.formIntent);
                }
            }
        });

        // Option 4 uses option 2's 90000 threshold but sends rupiya 10; like card2, it records the
        // option before the balance check.
        this.card10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Pkg_screen.this.selectedOption = 4;
                if (Pkg_screen.this.userStore.getInt("coin").intValue() < 90000) {
                    Pkg_screen.this.showInsufficientBalanceDialog(90000);
                } else if (Pkg_screen.this.interstitialAd.isLoaded()) {
                    Pkg_screen.this.interstitialAd.show();
                } else {
                    Pkg_screen.this.selectedOption = 0;
                    Pkg_screen.this.formIntent = new Intent(Pkg_screen.this, Form_Screen.class);
                    Pkg_screen.this.formIntent.putExtra("coin", 90000);
                    Pkg_screen.this.formIntent.putExtra("rupiya", 10);
                    Pkg_screen.this.startActivity(Pkg_screen.this.formIntent);
                }
            }
        });

        // The card listeners read this field only when clicked, which happens after onCreate has
        // returned and the field is set.
        this.interstitialAd = XYZ_app.getInstance().interstitialAd;
        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        interstitialRequestBuilder.a.a("F5D7A7D84FE18EEE20D617C67E0A666A");
        interstitialRequestBuilder.a.a("F393082E04A13FBC3CD608887E2824C8");
        interstitialRequestBuilder.a.a("38111181C99957A7C220018F42A2AA78");
        interstitialRequestBuilder.a.a("D355068CCD2239B8A1AFAD1E9533D880");
        this.adRequest = interstitialRequestBuilder.build();

        // setAdListener replaces the listener XYZ_app installed on this same object, so while this
        // screen lives, these callbacks handle the close and the load failure instead of
        // XYZ_app's.
        this.interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Reloads through XYZ_app's current field, which can be a different object from
                // this.interstitialAd once XYZ_app has rebuilt its ad, and only then opens the
                // recorded form.
                XYZ_app.getInstance().interstitialAd.loadAd(Pkg_screen.this.adRequest);
                Pkg_screen.startFormByOption(Pkg_screen.this);
            }

            public void onAdFailedToLoad(int errorCode) {
                // Opens a form only if an option is still recorded; the click paths leave one set
                // only while the ad is being shown.
                Pkg_screen.startFormByOption(Pkg_screen.this);
            }

            public void onAdLoaded() {
            }
        });

        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Going back just finishes this screen; no option or ad state needs clearing here,
                // since onDestroy handles the listener.
                Pkg_screen.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        // The shared interstitial outlives this screen; its callbacks must not reach it.
        if (this.interstitialAd != null) {
            this.interstitialAd.setAdListener(null);
        }
        super.onDestroy();
    }
}
