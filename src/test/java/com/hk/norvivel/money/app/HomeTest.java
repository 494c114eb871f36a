/*
 * Robolectric tests of MainActivity: each card tap opens its screen or the store page, the card
 * count is reset daily in VipPrefs, a share is rewarded through the chooser result and a dialog,
 * and back shows an exit dialog. nextStarted pops the next started intent and returns its target
 * class name, so each call uses up one start.
 */
package com.hk.norvivel.money.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.earn.core.CoinRecord;
import app.earn.core.DbSchema;
import app.earn.core.EarnDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HomeTest extends AppTest {

    /**
     * Throws a NullPointerException, and so fails the test, when no activity was started.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cardTapsOpenTheirScreensAndRateOpensTheStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Each tap is checked right after it happens, because getNextStartedActivity removes the
        // intent it returns.
        main.startCard.performClick();
        assertEquals(Card_screen.class.getName(), nextStarted(main));
        main.withdrawCard.performClick();
        assertEquals(Pkg_screen.class.getName(), nextStarted(main));
        main.earnHistoryCard.performClick();
        assertEquals(T_history.class.getName(), nextStarted(main));
        main.transactionHistoryCard.performClick();
        assertEquals(Transation_his.class.getName(), nextStarted(main));

        // The rate card starts no component; it opens a market: URI for the app's own package.
        main.rateCard.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.hk.norvivel.money.app", store.getDataString());

        // A later ad answer reopens no screen that was already opened.
        idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cardsAreResetOncePerDay() {
        // A past reset date under "ooo" and a count of 3 under "card" force a reset on the next
        // launch.
        prefs().putString("ooo", "01/01/2000");
        prefs().putInt("card", 3);
        Robolectric.buildActivity(MainActivity.class).setup();
        // On a new day the count is refilled to 40 and the stored date becomes today.
        assertEquals(40, (int) prefs().getInt("card"));
        assertEquals(DbSchema.today(), prefs().getString("ooo"));

        // A second launch on the same day leaves the count as it is, here 7.
        prefs().putInt("card", 7);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(7, (int) prefs().getInt("card"));
    }

    @Test
    public void successfulShareRewardsCoinsOnce() {
        // The balance starts at 250, and a successful share should add 1000.
        prefs().putInt("coin", 250);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        main.shareCard.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // The share card starts a chooser for a result, using request code 11.
        assertEquals(11, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        // A cancelled chooser result, and an OK result under another code (12), both give no
        // dialog and no coins.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        main.onActivityResult(12, Activity.RESULT_OK, null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(250, (int) prefs().getInt("coin"));

        // Only RESULT_OK for request 11 pays: the balance goes from 250 to 250 + 1000 = 1250, and
        // one "Invite Friends" record of 1000 is stored under today's date.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1250, (int) prefs().getInt("coin"));
        List<CoinRecord> records = EarnDatabase.getInstance(main).getDataByDate(DbSchema.today());
        assertEquals(1, records.size());
        assertEquals("Invite Friends", records.get(0).getTitle());
        assertEquals("1000", records.get(0).getBalance());

        dialog.findViewById(R.id.txt_exit).performClick();
        assertFalse(dialog.isShowing());
        // After the dialog closes and the activity resumes, the balance text reads 1250.
        controller.pause().resume();
        assertEquals("1250", ((TextView) main.findViewById(R.id.txt_coin)).getText().toString());
    }

    @Test
    public void backShowsTheExitDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back does not finish the activity at once; it shows the exit dialog instead.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The dialog's rate button opens a market: link.
        dialog.findViewById(R.id.txt_rate).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://details?id="));

        // The dialog's exit button dismisses it and finishes the activity.
        dialog.findViewById(R.id.txt_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
