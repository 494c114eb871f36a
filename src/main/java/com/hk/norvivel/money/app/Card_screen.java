/*
 * Runs a scratch-card game. onCreate wires the shared VipPrefs, EarnDatabase, views and app-wide
 * interstitial, then refreshUi deals a card: a prize from prizes sits under a scratch surface.
 * Once past the 0.3 threshold, the card is saved to tb_data with today's date and the "card" count
 * drops by one. A zero prize shows the win dialog, whose exit deals the next card. Any other prize
 * plays a particle burst and opens Collect_screen with request code 51, directly or after the
 * interstitial closes. Returning with that code refreshes both counters and deals again.
 */
package com.hk.norvivel.money.app;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.earn.core.CardExitClickListener;
import app.earn.core.CoinRecord;
import app.earn.core.DbSchema;
import app.earn.core.EarnDatabase;
import app.earn.core.VipPrefs;

import b.b.a.a.f;
import b.b.a.a.j;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

import in.myinnos.androidscratchcard.ScratchCard;

import java.util.Iterator;
import java.util.List;

public class Card_screen extends AppCompatActivity {

    public RelativeLayout containerLayout;

    /**
     * Host and centre point for the particle burst on a winning card.
     */
    public RelativeLayout mainLayout;

    /**
     * Holds the banner AdView and is emptied before each new banner is added.
     */
    public RelativeLayout adsLayout;

    public ScratchCard scratchCard;
    public TextView cardText;
    public TextView coinText;
    public TextView rupiyaText;

    /**
     * Value of the current card. It is drawn in showScratchCard and read later by the scratch
     * listener and the interstitial close callback, so each new card overwrites it.
     */
    public int prize = 0;

    public int scratchCount = 0;

    /**
     * Ten entries, nonzero at even indexes and zero at odd ones; randomPrize picks among them.
     */
    public int[] prizes = {
            500, 0, 800, 0, 700, 0, 300, 0, 400, 0
    };

    /**
     * The preference keys used here are "card", the scratches left, and "coin", the running total.
     */
    public VipPrefs prefs;
    public EarnDatabase database;

    public AdView adView;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    /**
     * Static entry used by the win dialog's exit button to deal a fresh card.
     */
    public static void refreshCard(Card_screen cardScreen) {
        cardScreen.showScratchCard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_screen);

        prefs = VipPrefs.getInstance(this);
        database = EarnDatabase.getInstance(this);

        mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
        containerLayout = (RelativeLayout) findViewById(R.id.rel_container);
        cardText = (TextView) findViewById(R.id.txt_card);
        coinText = (TextView) findViewById(R.id.txt_coin);

        // The interstitial belongs to XYZ_app and is shared; setting a listener below replaces
        // whatever listener it held before.
        interstitialAd = XYZ_app.getInstance().interstitialAd;

        AdRequest.Builder requestBuilder1 = new AdRequest.Builder();

        // The same four strings go into this request and into every banner request built in
        // showScratchCard.
        requestBuilder1.a.a("F5D7A7D84FE18EEE20D617C67E0A666A");
        requestBuilder1.a.a("F393082E04A13FBC3CD608887E2824C8");
        requestBuilder1.a.a("38111181C99957A7C220018F42A2AA78");
        requestBuilder1.a.a("D355068CCD2239B8A1AFAD1E9533D880");

        adRequest = requestBuilder1.build();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reload the interstitial, then let the user collect the prize
                XYZ_app.getInstance().interstitialAd.loadAd(Card_screen.this.adRequest);
                Intent intent = new Intent(Card_screen.this, Collect_screen.class);
                intent.putExtra("num", Card_screen.this.prize);
                // Request code 51 is the one onActivityResult checks before dealing the next card.
                Card_screen.this.startActivityForResult(intent, 51);
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
            }
        });

        refreshUi();
    }

    public final void showScratchCard() {
        // getInt yields 0 for an absent key, so with nothing stored yet the alert appears. Because
        // it is non-cancelable, it closes only through Exit, which finishes the screen; the rest
        // of the method still builds a card behind it.
        if (prefs.getInt("card") == 0) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("\u0906\u091c \u0915\u093e \u0915\u0942\u092a\u0928 \u0906\u092a\u0915\u0947 \u0932\u093f\u090f  \u0959\u0924\u092e  \u0939\u094b \u0917\u092f\u093e \u0939\u0947 , \u0930\u093e\u0924 \u0915\u094b 12  \u092c\u091c\u0947 \u0906\u092a\u0915\u094b \u092b\u093f\u0930 \u0938\u0947 \u0915\u0942\u092a\u0928 \u092e\u093f\u0932\u0947\u0902\u0917\u0947 ");
            dialog.setCancelable(false);
            dialog.setPositiveButton("Exit", new CardExitClickListener(this));

            AlertDialog alert = dialog.create();

            alert.setCancelable(false);
            alert.setTitle("No more Scratch Card");
            alert.show();
        }

        adsLayout = (RelativeLayout) findViewById(R.id.rel_ads);
        adsLayout.removeAllViews();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        requestBuilder.a.a("F5D7A7D84FE18EEE20D617C67E0A666A");
        requestBuilder.a.a("F393082E04A13FBC3CD608887E2824C8");
        requestBuilder.a.a("38111181C99957A7C220018F42A2AA78");
        requestBuilder.a.a("D355068CCD2239B8A1AFAD1E9533D880");

        AdRequest adRequest = requestBuilder.build();

        // Destroying the previous AdView before replacing it leaves one live banner on the screen.
        if (adView != null) adView.destroy();
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner1));

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        adView.setLayoutParams(lp1);

        adView.loadAd(adRequest);

        adsLayout.addView(adView);

        // Removes the previous card so that only one scratch view is shown.
        containerLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against containerLayout for its layout params but not attached; it is added at
        // the end of the method, after its scratch listener is set.
        View scratchView = inflater.inflate(R.layout.scratch_layout, containerLayout, false);

        scratchCard = (ScratchCard) scratchView.findViewById(R.id.mScratchCard);
        rupiyaText = (TextView) scratchView.findViewById(R.id.txt_rupiya);

        // randomPrize(0, 9) computes (int)(random × -9) + 9. The product lies in (-9, 0] and
        // truncation toward zero gives -8..0, so the index is 1..9 and the prize is one of 0, 800,
        // 700, 300 or 400.
        prize = randomPrize(0, 9);
        rupiyaText.setText("" + prize);

        scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.scratchcuppon));
        scratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard card, float visbilePercent) {
                // Compared against 0.3, the threshold at which the card counts as scratched.
                if (visbilePercent > 0.3) {
                    // Scratching keeps firing events, so the listener is unhooked first. Otherwise
                    // each later event would save the card and decrement the count again.
                    Card_screen.this.scratchCard.setOnScratchListener(null);

                    CoinRecord record = new CoinRecord();
                    record.date = DbSchema.today();
                    record.coin = "" + prize;
                    record.title = "Scratch Card";

                    // Saved before either reward path, so every scratched card, including a zero
                    // prize, leaves a tb_data row.
                    database.insertRecord(record);

                    // For example, 5 becomes 4; putInt commits synchronously, so the label reads
                    // back 4.
                    prefs.putInt("card", prefs.getInt("card") - 1);
                    cardText.setText("" + prefs.getInt("card"));

                    if (prize == 0) {
                        showWinDialog();
                    } else {
                        // Centre of mainLayout: for example, a 1080 by 1920 layout gives 540 and
                        // 960.
                        int originX = mainLayout.getWidth() / 2;
                        int originY = mainLayout.getHeight() / 2;
                        int colors[] = new int[]{
                                Color.RED,
                                Color.GRAY,
                                Color.BLUE
                        };
                        b.b.a.a.b_2 bs = new b.b.a.a.b_2(mainLayout);
                        Context context = mainLayout.getContext();
                        List<Bitmap> bitmapList = b.b.a.a.k.a(colors, b.b.a.a.b_2.b_4);
                        int duration = 1000;
                        int size = bitmapList.size();

                        b.b.a.a.a_2 emissionProvider = new b.b.a.a.a_2(bs, bitmapList, size);

                        f pCoordinator = new f(originX, originY);
                        b.b.a.a.e emitter = new b.b.a.a.e(context, emissionProvider, pCoordinator, mainLayout);
                        emitter.J = duration;

                        int spread = b.b.a.a.b_2.d;
                        emitter.o = new Rect(originX - spread, originY - spread, originX + spread, originY + spread);

                        // The float cast makes this a floating-point division, so dividing by the
                        // duration of 1000 does not truncate to a whole number.
                        float velocity = b.b.a.a.b_2.c / (float) duration;
                        emitter.p = (float) 0;
                        emitter.q = velocity;

                        emitter.r = (float) 0;
                        emitter.s = velocity;
                        // Created once, kept in the static field and reused by later cards.
                        if (b.b.a.a.k.b == null) {
                            b.b.a.a.k.b = new j();
                        }
                        emitter.n = b.b.a.a.k.b;
                        emitter.B = 180;
                        emitter.C = 180;
                        emitter.F = 0.00036f;
                        emitter.G = 0.00018f;
                        emitter.H = (float) 0.36;
                        emitter.I = (float) 0;
                        bs.a = emitter;

                        b.b.a.a.e emitter2 = bs.a;
                        emitter2.j = 100;
                        emitter2.k = 0L;
                        b.b.a.a.e.a_2 confettiListener = emitter2.K;

                        // Listener that ignores all confetti events
                        class SilentConfettiListener implements b.b.a.a.e.a_2 {
                            public void a(b.b.a.a.e manager) {
                            }

                            public void a(b.b.a.a.l.b_2 confetto) {
                            }

                            public void b(b.b.a.a.l.b_2 confetto) {
                            }
                        }

                        // The listener held before this run is told about emitter2 before its
                        // state is reset.
                        if (confettiListener != null) {
                            confettiListener.a(emitter2);
                        }

                        // Any earlier animator is cancelled and i_2 is zeroed. Each entry of g is
                        // handed to emitter2.a and then removed through the iterator, which avoids
                        // a ConcurrentModificationException while the collection is emptied.
                        if (emitter2.h != null) {
                            emitter2.h.cancel();
                        }
                        emitter2.i_2 = 0L;
                        Iterator<b.b.a.a.l.b_2> it = emitter2.g.iterator();
                        while (it.hasNext()) {
                            emitter2.a(it.next());
                            it.remove();
                        }

                        // A view may have only one parent, and addView on a view that already has
                        // one throws IllegalStateException. emitter2.e is therefore detached from
                        // any other parent before it is added to emitter2.d.
                        ViewParent parent = emitter2.e.getParent();
                        if (parent != null) {
                            if (parent != emitter2.d) {
                                ((ViewGroup) parent).removeView(emitter2.e);
                                emitter2.d.addView(emitter2.e);
                            }
                        } else {
                            emitter2.d.addView(emitter2.e);
                        }

                        emitter2.e.a();

                        emitter2.a(emitter2.j, 0L);

                        // A Long.MAX_VALUE duration keeps the animator running until it is
                        // cancelled, as the cancel above does on the next winning card.
                        emitter2.h = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE);
                        emitter2.h.addUpdateListener(new b.b.a.a.d_2(emitter2));
                        emitter2.h.start();
                        // Swapped in only after the run has started, so later callbacks go to the
                        // do-nothing listener.
                        emitter2.K = new SilentConfettiListener();

                        // The interstitial's closed callback opens Collect_screen; with no ad
                        // loaded it opens straight away.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(Card_screen.this, Collect_screen.class);
                            intent.putExtra("num", prize);
                            startActivityForResult(intent, 51);
                        }
                    }
                }
            }
        });

        containerLayout.addView(scratchView);
    }

    /**
     * Parameters are used as named: the index is (int)(Math.random() × (max − min)) + min.
     */
    public int randomPrize(int max, int min) {
        return prizes[(int) (Math.random() * (max - min)) + min];
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode and data are not checked, so leaving Collect_screen with back also refreshes
        // the counters and deals a new card.
        if (requestCode == 51) {
            coinText.setText("" + prefs.getInt("coin"));
            refreshUi();
            scratchCount = 0;
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        // The shared interstitial outlives this screen; its callbacks must not reach it.
        if (interstitialAd != null) interstitialAd.setAdListener(null);
        super.onDestroy();
    }

    public final void showWinDialog() {
        final Dialog winDialog = new Dialog(this);

        // No title bar and a transparent window background, so only the dialog_win layout is
        // visible.
        winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so dismissing with back or an outside tap skips refreshCard and no new card
        // is dealt from this dialog.
        winDialog.setCancelable(true);
        winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        winDialog.setContentView(R.layout.dialog_win);

        RelativeLayout exitLayout = (RelativeLayout) winDialog.findViewById(R.id.rel_exit);
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winDialog.dismiss();
                Card_screen.refreshCard(Card_screen.this);
            }
        });

        winDialog.show();
    }

    /**
     * Deals a card first, then shows "card" and "coin" from prefs, which hold the latest committed
     * values.
     */
    public final void refreshUi() {
        showScratchCard();
        cardText.setText("" + prefs.getInt("card"));
        coinText.setText("" + prefs.getInt("coin"));
    }
}
