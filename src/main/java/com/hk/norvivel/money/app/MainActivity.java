/*
 * Home screen that shows the stored coin balance and routes the user to four other screens, each
 * reached through a shared interstitial ad. A card click records its target in pendingTarget, then
 * either shows the loaded interstitial or opens the screen at once. The ad's close and
 * load-failure callbacks call openPendingScreen, which opens the target and resets it to 0.
 * Sharing starts a chooser for result 11, and a successful result adds 1000 coins as both a
 * database record and a VipPrefs balance.
 */
package com.hk.norvivel.money.app;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.earn.core.DbSchema;
import app.earn.core.DismissClickListener;
import app.earn.core.DismissFinishClickListener;
import app.earn.core.EarnDatabase;
import app.earn.core.CoinRecord;
import app.earn.core.MainActivityClickListener;
import app.earn.core.VipPrefs;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

public class MainActivity extends AppCompatActivity {

    /**
     * Cards for the four routed screens plus rate and share; all of them are wired in onCreate.
     */
    public CardView startCard, withdrawCard, rateCard, shareCard, transactionHistoryCard, earnHistoryCard;
    /**
     * Both singletons are fetched in onCreate before any click or result can use them.
     */
    public VipPrefs coinStore;
    /**
     * Kept as a field because onAdClosed reuses it to load the next interstitial.
     */
    public AdRequest adRequest;
    /**
     * Taken from the XYZ_app singleton, so the listener set in onCreate sits on that shared
     * object, the same one onAdClosed reloads.
     */
    public InterstitialAd interstitialAd;
    public AdView mAdView;
    public Intent shareIntent, launchIntent;
    public TextView coinText;
    public EarnDatabase databaseHelper;
    public RelativeLayout rel_ads;
    /**
     * Which screen to open once the interstitial flow ends: 1 earn history, 2 transaction history,
     * 3 card screen, 4 package screen. Any other value, including 0 (initially and once the screen
     * has opened), opens nothing.
     */
    public int pendingTarget = 0;
    /**
     * Static entry used by the share card; the work is done in shareApp.
     */
    public static void onShareClicked(MainActivity mainActivity) {

        mainActivity.shareApp();
    }

    /**
     * The market: link is tried first. When no installed app handles it, ActivityNotFoundException
     * drops through to the web address for the same package.
     */
    public static void openStore(MainActivity mainActivity) {
        String str = "market://details?id=";
        String str2 = "http://play.google.com/store/apps/details?id=";
        String packageName = mainActivity.getPackageName();
        try {
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str + packageName)));
        } catch (ActivityNotFoundException e) {
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2 + packageName)));
        }
    }

    /**
     * Maps pendingTarget to a screen; for example, the withdraw card sets 4, which starts
     * Pkg_screen. For 0 or any other unknown value it returns with nothing started and the field
     * unchanged.
     */
    public static void openPendingScreen(MainActivity activity) {
        Intent intent;
        switch (activity.pendingTarget) {
            case 1: intent = new Intent(activity, T_history.class); break;
            case 2: intent = new Intent(activity, Transation_his.class); break;
            case 3: intent = new Intent(activity, Card_screen.class); break;
            case 4:  intent = new Intent(activity, Pkg_screen.class); break;
            default:
                return;
        }
        activity.launchIntent = intent;
        // Cleared once opened, so a later ad callback opens nothing more.
        activity.pendingTarget = 0;
        activity.startActivity(activity.launchIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code that shareApp passes to startActivityForResult.
        if (requestCode == 11)
        {
            // Each successful share grants the reward again, and nothing here limits how often
            // that happens.
            if(resultCode == RESULT_OK) {


                    final Dialog resultDialog = new Dialog(this);
                    resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    resultDialog.setCancelable(true);
                    resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    resultDialog.setContentView(R.layout.dialog_coin_win);

                    // The reward is recorded twice: as a dated "Invite Friends" row whose coin is
                    // the text "1000", and in the preference balance.
                    CoinRecord earnRecord = new CoinRecord();
                    earnRecord.date = DbSchema.today();
                    earnRecord.coin = "1000";
                    earnRecord.title = "Invite Friends";
                databaseHelper.insertRecord(earnRecord);
                // For example, a balance of 2500 becomes 3500. The label is not touched here, but
                // onResume runs after this callback and redraws it.
                int coins = coinStore.getInt("coin") + 1000;
                coinStore.putInt("coin", coins);

                TextView txtExit = (TextView) resultDialog.findViewById(R.id.txt_exit);
                txtExit.setOnClickListener(new DismissClickListener(this, resultDialog));
                resultDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        /**
         * Bacpressed Dialog
         */
        final Dialog exitDialog = new Dialog(this);
        // super.onBackPressed is never called, so back alone never closes the screen. Each press
        // builds a fresh dialog, and leaving depends on its buttons.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(true);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setContentView(R.layout.dialog_exit);
        TextView txt_rate = (TextView) exitDialog.findViewById(R.id.txt_rate);
        TextView txt_exit = (TextView) exitDialog.findViewById(R.id.txt_exit);
        txt_exit.setOnClickListener(new DismissFinishClickListener(this, exitDialog));
        txt_rate.setOnClickListener(new MainActivityClickListener(this));
        exitDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd = XYZ_app.getInstance().interstitialAd;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.a.a("F5D7A7D84FE18EEE20D617C67E0A666A");
        adRequestBuilder.a.a("F393082E04A13FBC3CD608887E2824C8");
        adRequestBuilder.a.a("38111181C99957A7C220018F42A2AA78");
        adRequestBuilder.a.a("D355068CCD2239B8A1AFAD1E9533D880");
        // Built once here and reused by every reload after a close.
        adRequest = adRequestBuilder.build();

        // Only a close or a load failure leads to openPendingScreen. A load failure not caused by
        // a click finds pendingTarget at 0 and opens nothing.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // reload the next ad and open the chosen screen
                XYZ_app.getInstance().interstitialAd.loadAd(adRequest);
                // The next ad is requested before the screen opens, so it may be ready by the
                // following click.
                openPendingScreen(MainActivity.this);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // open the chosen screen directly
                openPendingScreen(MainActivity.this);
            }
            @Override
            public void onAdLoaded() {
            }
        });
        coinStore = VipPrefs.getInstance(this);
        databaseHelper = EarnDatabase.getInstance(this);


        startCard = (CardView) findViewById(R.id.card_start);
        withdrawCard = (CardView) findViewById(R.id.card_withdraw);
        earnHistoryCard = (CardView) findViewById(R.id.card_earn_history);
        transactionHistoryCard = (CardView) findViewById(R.id.card_transation_history);
        shareCard = (CardView) findViewById(R.id.card_share);

        rateCard = (CardView) findViewById(R.id.card_rate);


        /**
         * Here to showing Banner ADS
         */
        rel_ads = (RelativeLayout) findViewById(R.id.rel_ads);
        // The banner uses its own request, built the same way as the interstitial one, and is
        // centred in rel_ads at its natural size.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getString(R.string.banner1));

        RelativeLayout.LayoutParams mAdViewLayoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        mAdViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mAdView.setLayoutParams(mAdViewLayoutParams);

        AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
        adRequestBuilder2.a.a("F5D7A7D84FE18EEE20D617C67E0A666A");
        adRequestBuilder2.a.a("F393082E04A13FBC3CD608887E2824C8");
        adRequestBuilder2.a.a("38111181C99957A7C220018F42A2AA78");
        adRequestBuilder2.a.a("D355068CCD2239B8A1AFAD1E9533D880");
        AdRequest  adRequest2 = adRequestBuilder2.build();
        mAdView.loadAd(adRequest2);
        rel_ads.addView(mAdView);

        /**
         * now show coin in main screen
         */
        coinText = (TextView) findViewById(R.id.txt_coin);
        // First fill of the balance label; onResume repeats it on every return to this screen.
        updateCoinLabel();

        earnHistoryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is set before either branch, because both the direct call and the ad
                // callbacks read it through openPendingScreen.
                pendingTarget = 1;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // With no ad ready, no ad callback follows this click, so the screen is opened
                    // directly here.
                    openPendingScreen(MainActivity.this);
                }
            }
        });

        transactionHistoryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingTarget = 2;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openPendingScreen(MainActivity.this);
                }
            }
        });

        startCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingTarget = 3;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openPendingScreen(MainActivity.this);
                }
            }
        });

        withdrawCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingTarget = 4;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openPendingScreen(MainActivity.this);
                }
            }
        });


        /**
         * manage card value and date
         * value must be 40
         * date must b today date
         */
        String string = coinStore.getString("ooo");
        // The stored "ooo" date differs from today on the first launch of each day, for example
        // when yesterday's date is stored. In that case "card" returns to 40 and today is saved,
        // so the reset happens once per day.
        if (!string.equals(DbSchema.today())) {
            coinStore.putInt("card", Integer.valueOf(40));
            coinStore.putString("ooo", DbSchema.today());
        }
        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore(MainActivity.this);
            }
        });

        /**
         * Here App shared
         */
        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClicked(MainActivity.this);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        updateCoinLabel();
    }

    /**
     * Reads the "coin" int and shows it as text; for example, 3500 becomes "3500". Joining with ""
     * keeps setText from taking the number as a resource id. The guard skips the update until both
     * coinStore and coinText are set.
     */
    public final void updateCoinLabel() {
        if (coinStore != null && coinText != null) {
            Integer coins = coinStore.getInt("coin");
            coinText.setText(coins + "");
        }
    }

    public final void shareApp() {
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Replaces the type set just above, so the chooser offers targets for plain text.
        shareIntent.setType("text/plain");
        // The share text ends with the store link built from this app's package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\ud83d\udcf1\ud83d\udcf1\ud83d\udcf1 \u0938\u092d\u0940 \u0938\u094d\u092e\u093e\u0930\u094d\u091f\u092b\u094b\u0928 \u092f\u0942\u091c\u0930 \u0927\u094d\u092f\u093e\u0928 \u0926\u0947 \ud83d\udcf1\ud83d\udcf1\ud83d\udcf1\u0911\u0928\u0932\u093e\u0907\u0928 \u092a\u0948\u0938\u0947 \ud83d\udcb0\u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0938\u0941\u0928\u0939\u0930\u093e \u0905\u0935\u0938\u0930 \u0939\u0948\u0902 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938, \"\u0907\u0938\u0947 \u090f\u0915 \u092c\u093e\u0930 \u091c\u0930\u0942\u0930 \u092a\u095d\u0947\"| \ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47 \ud83c\udf81\ud83c\udf81\ud83c\udf81 Scratch To Win  \u092e\u0947\u0902 \u0906\u092a\u0915\u093e \u0938\u094d\u0935\u093e\u0917\u0924 \u0939\u0948\u0902\ud83c\udf81\ud83c\udf81\ud83c\udf81Scratch To Win \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u0938\u0941\u0928\u0939\u0930\u093e \u092e\u094c\u0915\u093e | Scratch To Win \u0905\u092a\u094d\u092a \u092e\u0947\u0902 \u0906\u092a \u0930\u094b\u091c\u093e\u0928\u093e 400-500 \u0930\u0942\u092a\u090f \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u0915\u092e\u093e \u0938\u0915\u0924\u0947 \u0939\u094b | \u092e\u0939\u0940\u0928\u0947 \u0915\u0947 15000 \u0938\u0947 20000 \u0930\u0942\u092a\u090f \u0906\u092a\u0915\u0940 \u0907\u0928\u0915\u092e \u0939\u094b \u0938\u0915\u0924\u0940 \u0939\u0948\u0902 | Scratch To Win \u0906\u092a\u0915\u094b \u092b\u094d\u0930\u0940 \u092e\u0947\u0902 Cash \u0928\u0939\u0940\u0902 \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0906\u092a\u0915\u094b \u0930\u094b\u091c\u093e\u0928\u093e \u0905\u092a\u094d\u092a \u092e\u0947\u0902 10 \u092e\u093f\u0928\u091f \u0915\u093e \u0935\u0930\u094d\u0915 \u0915\u0930\u0928\u093e \u0939\u0948\u0902 \u0909\u0938\u0940 \u0915\u0947 \u092a\u0948\u0938\u0947 \u0906\u092a\u0915\u094b \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0924\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u0947 \u0907\u0938 \u0905\u091a\u094d\u091b\u0947 \u092e\u094b\u0915\u0947 \u0915\u094b \u0917\u0935\u093e\u0902\u092f\u0947 \u0928\u0939\u0940\u0902 \u0914\u0930 \u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u0935\u0930\u094d\u0915 \u0938\u094d\u091f\u093e\u0930\u094d\u091f \u0915\u0930 \u0926\u0947|. https://play.google.com/store/apps/details?id=" + getPackageName());
        // Request code 11 routes the chooser's result to onActivityResult, where RESULT_OK grants
        // the reward.
        startActivityForResult(Intent.createChooser(shareIntent, "Share with"), 11);
    }
}
