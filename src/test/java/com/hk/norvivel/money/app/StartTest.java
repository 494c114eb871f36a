/*
 * Robolectric tests of start-up. The application XYZ_app creates an interstitial ad, and the
 * launcher entry Splash_screen moves on to MainActivity. A failed ad load is retried with a new ad
 * object after about a minute, and layout texts use the fonts bundled in assets.
 */
package com.hk.norvivel.money.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import app.earn.core.VipPrefs;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void splashGoesOnToMainActivityWhichShowsTheBalance() {
        // The test application is the app's own XYZ_app, which creates its interstitial at
        // start-up.
        XYZ_app app = (XYZ_app) RuntimeEnvironment.getApplication();
        assertNotNull(app.interstitialAd);
        VipPrefs.getInstance(app).putInt("coin", 250);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_screen.class.getName(), launch.getComponent().getClassName());
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class, launch).setup().get();
        // Splash moves on only after main-looper work runs, and one second is enough; it then
        // starts MainActivity and finishes.
        idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity shows the stored balance, 250.
        assertEquals("250", ((TextView) main.findViewById(R.id.txt_coin)).getText().toString());
    }

    @Test
    public void aFailedAdLoadIsRetriedAfterAMinute() {
        XYZ_app app = (XYZ_app) RuntimeEnvironment.getApplication();
        InterstitialAd first = app.interstitialAd;
        // At 30 seconds the same ad object is still kept, and by 61 seconds it has been replaced.
        // So the retry fires between 30 and 61 seconds after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertSame(first, app.interstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNotSame(first, app.interstitialAd);
    }

    private static String font(Typeface typeface) {
        // Reads the family name Robolectric records for a typeface, which here is the asset path
        // the font was loaded from.
        return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    @Test
    public void layoutTextsUseTheBundledFonts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView coin = main.findViewById(R.id.txt_coin);
        // The start card's first child is its label.
        TextView startLabel = (TextView) main.startCard.getChildAt(0);
        assertEquals("fonts/Nunito-Bold.ttf", font(coin.getTypeface()));
        assertEquals("fonts/xyz.ttf", font(startLabel.getTypeface()));
    }
}
