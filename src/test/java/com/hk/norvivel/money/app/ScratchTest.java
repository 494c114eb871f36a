/*
 * Robolectric tests of the scratch-card flow. dealCards sets the card count and builds Card_screen
 * with a fixed prize, and scratch drags touch strokes across the ScratchCard. The tests then check
 * today's records, the card count, the start of Collect_screen and the dialogs. A card only counts
 * as scratched once enough of it is cleared: one stroke is too little, while three are enough.
 */
package com.hk.norvivel.money.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.earn.core.CoinRecord;
import app.earn.core.DbSchema;
import app.earn.core.EarnDatabase;

import in.myinnos.androidscratchcard.ScratchCard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ScratchTest extends AppTest {

    private Card_screen dealCards(int cards, int prize) {
        prefs().putInt("card", cards);
        Card_screen screen = Robolectric.buildActivity(Card_screen.class).setup().get();
        // The prize is set after setup, so this value replaces whatever the screen chose before
        // any scratching.
        screen.prize = prize;
        return screen;
    }

    /** Drags a finger across the card along the given rows, one touch event per step. */
    private static void scratch(View view, float... rows) {
        // All events share one timestamp. The view needs a non-zero width, because a zero width
        // makes the step 0 and x never advances.
        long t = SystemClock.uptimeMillis();
        for (float y : rows) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            // Sends a move at each eighth of the width, from 0 to the far edge.
            for (float x = 0; x <= view.getWidth(); x += view.getWidth() / 8f) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, y, 0));
        }
    }

    private List<CoinRecord> todaysRecords() {
        return EarnDatabase.getInstance(RuntimeEnvironment.getApplication()).getDataByDate(DbSchema.today());
    }

    @Test
    public void scratchingAPrizedCardGoesOnToCollectAndBackToANewCard() {
        Card_screen screen = dealCards(5, 500);
        ScratchCard card = screen.scratchCard;
        // Confirms that the card was laid out, which scratch needs.
        assertTrue(card.getWidth() > 0);

        // One stroke at 10% of the height clears too little, so nothing is recorded yet.
        scratch(card, card.getHeight() * 0.1f);
        assertTrue(todaysRecords().isEmpty());

        // Two more strokes reveal enough. The result is one "Scratch Card" record of 500, and the
        // card count drops from 5 to 4, both in prefs and on screen.
        scratch(card, card.getHeight() * 0.4f, card.getHeight() * 0.7f);
        List<CoinRecord> records = todaysRecords();
        assertEquals(1, records.size());
        assertEquals("Scratch Card", records.get(0).getTitle());
        assertEquals("500", records.get(0).getBalance());
        assertEquals(4, (int) prefs().getInt("card"));
        assertEquals("4", screen.cardText.getText().toString());

        // The prize then starts Collect_screen for a result with code 51, passing the prize as the
        // "num" extra.
        ShadowActivity.IntentForResult collect = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(51, collect.requestCode);
        assertEquals(Collect_screen.class.getName(), collect.intent.getComponent().getClassName());
        assertEquals(500, collect.intent.getIntExtra("num", 0));

        // Scratching the same card again records nothing more.
        scratch(card, card.getHeight() * 0.9f);
        assertEquals(1, todaysRecords().size());

        // With a balance of 100, collecting adds 500. Two taps must add it only once, giving 600
        // and not 1100.
        prefs().putInt("coin", 100);
        Collect_screen collectScreen = Robolectric.buildActivity(Collect_screen.class, collect.intent).setup().get();
        // Taps go to the decor view as down/up pairs at the button's centre, so they reach the
        // button by hit-testing, as a finger's tap would.
        View root = collectScreen.getWindow().getDecorView();
        View button = collectScreen.findViewById(R.id.rel_collect);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        for (int tap = 0; tap < 2; tap++) {
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // A View posts the click from ACTION_UP, so the looper must run before the balance is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(600, (int) prefs().getInt("coin"));

        // Coming back from Collect_screen, even when cancelled, refreshes the coin text to 600 and
        // deals a new ScratchCard instance.
        shadowOf(screen).receiveResult(collect.intent, Activity.RESULT_CANCELED, null);
        assertEquals("600", screen.coinText.getText().toString());
        assertNotSame(card, screen.scratchCard);
    }

    @Test
    public void zeroPrizeShowsTheWinDialogWhoseExitDealsANewCard() {
        // A zero prize is still stored, as "0", but a win dialog appears instead of
        // Collect_screen.
        Card_screen screen = dealCards(5, 0);
        ScratchCard card = screen.scratchCard;
        scratch(card, card.getHeight() * 0.2f, card.getHeight() * 0.5f, card.getHeight() * 0.8f);

        assertEquals("0", todaysRecords().get(0).getBalance());
        assertNull(shadowOf(screen).getNextStartedActivity());
        Dialog win = ShadowDialog.getLatestDialog();
        assertTrue(win.isShowing());

        // The dialog's exit dismisses it and replaces the card.
        win.findViewById(R.id.rel_exit).performClick();
        assertFalse(win.isShowing());
        assertNotSame(card, screen.scratchCard);
    }

    @Test
    public void withNoCardsLeftExitClosesTheScreen() {
        // With no cards left, setup already shows the "No more Scratch Card" alert.
        Card_screen screen = dealCards(0, 500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No more Scratch Card", shadowOf(dialog).getTitle().toString());

        // The dialog delivers the button click as a Handler message, so the looper must run before
        // the screen is finishing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
