/*
 * Robolectric tests of withdrawing. Pkg_screen opens Form_Screen only when the balance covers a
 * package's coin price; otherwise it shows an alert whose button closes the screen. Form_Screen
 * refuses incomplete input, then charges the coins, stores a pending history entry and shows a
 * done dialog.
 */
package com.hk.norvivel.money.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.earn.core.DbSchema;
import app.earn.core.EarnDatabase;
import app.earn.core.HistoryRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class WithdrawTest extends AppTest {

    @Test
    public void packagesOpenTheFormOnlyWithEnoughCoins() {
        // 60000 coins cover the 150 package, which costs 50000, but not the 10 package, which
        // needs 90000.
        prefs().putInt("coin", 60000);
        Pkg_screen screen = Robolectric.buildActivity(Pkg_screen.class).setup().get();

        // The form receives the coin price as the "coin" extra and the payout as the "rupiya"
        // extra.
        screen.card150.performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(Form_Screen.class.getName(), form.getComponent().getClassName());
        assertEquals(50000, form.getIntExtra("coin", 0));
        assertEquals(150, form.getIntExtra("rupiya", 0));
        // A late ad callback starts no second form.
        idleMainLooper();
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.card10.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // With too few coins there is no form, only an alert whose message begins with the needed
        // 90000.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have't miniumn Balance", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("90000 "));
        // A failed reload, as the interstitial's closed callback starts, opens no form either.
        screen.interstitialAd.loadAd(screen.adRequest);
        idleMainLooper();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The positive button closes the screen once the looper delivers the dialog's click
        // message.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // A fresh screen checks that the back button finishes it.
        Pkg_screen other = Robolectric.buildActivity(Pkg_screen.class).setup().get();
        other.backButton.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void formNeedsEveryFieldThenChargesAndRecordsTheRequest() {
        prefs().putInt("coin", 60000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Form_Screen.class)
                .putExtra("coin", 50000).putExtra("rupiya", 150);
        Form_Screen form = Robolectric.buildActivity(Form_Screen.class, intent).setup().get();
        EarnDatabase database = EarnDatabase.getInstance(form);
        // The amount field is prefilled with the payout, 150, and not with the coin price.
        assertEquals("150", form.edtCoin.getText().toString());

        form.edtName.setText("Asha");
        form.edtEmail.setText("asha@example.com");
        // Without a number, submit only shows a toast: no coins are taken and no history is
        // stored.
        form.txtSubmit.performClick();
        assertEquals("fill complet detail", ShadowToast.getTextOfLatestToast());
        assertEquals(60000, (int) prefs().getInt("coin"));
        assertTrue(database.getHistory().isEmpty());

        // With every field filled, 50000 is charged: 60000 - 50000 = 10000.
        form.edtNumber.setText("9999999999");
        form.txtSubmit.performClick();
        assertEquals(10000, (int) prefs().getInt("coin"));
        List<HistoryRecord> history = database.getHistory();
        assertEquals(1, history.size());
        // The request is stored as pending ("no"), titled "Scratch coupan", with the payout of 150
        // and today's date.
        assertEquals("no", history.get(0).getStatus());
        assertEquals("Scratch coupan", history.get(0).getTitle());
        assertEquals("150", history.get(0).getCoin());
        assertEquals(DbSchema.today(), history.get(0).getDate());

        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // The done dialog's exit closes it and finishes the form.
        done.findViewById(R.id.txt_exit).performClick();
        assertFalse(done.isShowing());
        assertTrue(form.isFinishing());
    }
}
