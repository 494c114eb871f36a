/*
 * Robolectric tests of the history screens. Records are written through EarnDatabase or straight
 * into the history table. T_history, Detail_screen and Transation_his are then built, and their
 * rows are read back through the RecyclerView's single child, which holds one view per adapter
 * position. The checks cover per-date totals, numbering, titles, status labels and icons, and
 * where each tap leads.
 */
package com.hk.norvivel.money.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.earn.core.CoinRecord;
import app.earn.core.DbSchema;
import app.earn.core.EarnDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HistoryTest extends AppTest {

    private static EarnDatabase database() {
        return EarnDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a CoinRecord field by field and stores it with insertRecord; the amount stays a
     * string, as the record keeps it.
     */
    private static void earn(String date, String title, String coin) {
        CoinRecord record = new CoinRecord();
        record.date = date;
        record.title = title;
        record.coin = coin;
        database().insertRecord(record);
    }

    /** The list's rows: the stand-in list holds them in its one scrolling child. */
    private static ViewGroup rows(RecyclerView list) {
        return (ViewGroup) list.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void earnHistoryTotalsEachDateAndOpensItsDetail() {
        // Built before any insert, so this screen must list no rows at all.
        T_history empty = Robolectric.buildActivity(T_history.class).setup().get();
        assertEquals(0, rows(empty.historyList).getChildCount());

        // Two records on 01/02 and one on 03/02 should give two date rows, and the first date
        // totals 500 + 15 = 515.
        earn("01/02/2026", "Scratch Card", "500");
        earn("01/02/2026", "Invite Friends", "15");
        earn("03/02/2026", "Scratch Card", "300");
        T_history screen = Robolectric.buildActivity(T_history.class).setup().get();
        RecyclerView list = screen.historyList;
        assertEquals(2, rows(list).getChildCount());
        // The test does not assert row order, so it picks the 01/02/2026 row by its date text.
        View row = text(rows(list).getChildAt(0), R.id.txt_date).equals("01/02/2026")
                ? rows(list).getChildAt(0) : rows(list).getChildAt(1);
        assertEquals("515", text(row, R.id.txt_balance));

        // Tapping the row's main area starts Detail_screen with that row's date as the "date"
        // extra.
        row.findViewById(R.id.rel_main).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Detail_screen.class.getName(), detail.getComponent().getClassName());
        assertEquals("01/02/2026", detail.getStringExtra("date"));
        // Once the delayed ad callbacks have run, no further screen is started, so the detail
        // opens only once.
        idleMainLooper();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void dayDetailNumbersThatDaysRecords() {
        earn("01/02/2026", "Scratch Card", "500");
        earn("01/02/2026", "Invite Friends", "15");
        earn("03/02/2026", "Scratch Card", "300");
        // Detail_screen takes its date from the "date" extra and shows it as its title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail_screen.class)
                .putExtra("date", "01/02/2026");
        Detail_screen screen = Robolectric.buildActivity(Detail_screen.class, intent).setup().get();

        assertEquals("01/02/2026", screen.txtTitle.getText().toString());
        RecyclerView list = screen.recycling;
        // Only the two 01/02 records are listed; the 03/02 record is left out.
        assertEquals(2, rows(list).getChildCount());
        // The second row is numbered 2, counting from 1, and it matches the second record inserted
        // for that day.
        View second = rows(list).getChildAt(1);
        assertEquals("2", text(second, R.id.txt_num));
        assertEquals("Invite Friends", text(second, R.id.txt_title));
        assertEquals("15", text(second, R.id.txt_balance));

        // The back control finishes the screen.
        screen.back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void transactionsShowSuccessOrPending() {
        // Two transactions, one for each status value, are written straight into the history table
        // with today's date, bypassing the form.
        for (String status : new String[]{"yes", "no"}) {
            ContentValues values = new ContentValues();
            values.put("status", status);
            values.put("title", "Scratch coupan");
            values.put("date", DbSchema.today());
            values.put("coin", "150");
            database().getWritableDatabase().insert(DbSchema.tableHistory, null, values);
        }
        Transation_his screen = Robolectric.buildActivity(Transation_his.class).setup().get();
        RecyclerView list = screen.historyList;
        assertEquals(2, rows(list).getChildCount());

        // Row i is expected to show ticks[i] and labels[i]: "yes" gives the green tick and
        // Success, and "no" gives the red tick and Pending.
        int[] ticks = {R.drawable.tick_green, R.drawable.tick_red};
        String[] labels = {"Success", "Pending"};
        for (int i = 0; i < 2; i++) {
            View row = rows(list).getChildAt(i);
            // Numbers count from 1, and each title gains the suffix " Transaction".
            assertEquals("" + (i + 1), text(row, R.id.txt_num));
            assertEquals("Scratch coupan Transaction", text(row, R.id.txt_title));
            assertEquals("150", text(row, R.id.txt_balance));
            assertEquals(DbSchema.today(), text(row, R.id.txt_date));
            assertEquals(labels[i], text(row, R.id.txt_status));
            ImageView tick = row.findViewById(R.id.img_status);
            // getCreatedFromResId identifies the drawable resource the status icon was loaded
            // from.
            assertEquals(ticks[i], shadowOf(tick.getDrawable()).getCreatedFromResId());
        }

        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
