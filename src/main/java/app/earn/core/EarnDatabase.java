/*
 * Stores scratch-card records in an SQLite file reached through one process-wide helper.
 * insertRecord adds rows to tb_data inside a transaction, and getDataByDate and getDistinctDates
 * read them back as CoinRecord objects. getHistory maps every tb_history row to a HistoryRecord.
 * The schema comes from DbSchema, and any change of the version passed to the superclass drops
 * both tables and recreates them empty.
 */
package app.earn.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class EarnDatabase extends SQLiteOpenHelper {

    /**
     * Set once by getInstance and handed back on every later call.
     */
    public static EarnDatabase instance;

    public ArrayList<CoinRecord> getDataByDate(String date) {
        ArrayList<CoinRecord> data = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The date is bound as a parameter and must match the stored text exactly, in the
        // dd/MM/yyyy form that DbSchema.today writes.
        Cursor cursor = db.rawQuery("select * from " + DbSchema.tableData + " WHERE date= ?", new String[]{date});
        // With no matching rows, moveToFirst returns false and an empty list comes back.
        if (cursor.moveToFirst()) {
            do {
                CoinRecord d = new CoinRecord();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                d.title = cursor.getString(cursor.getColumnIndex("title"));
                d.date = cursor.getString(cursor.getColumnIndex("date"));
                d.coin = cursor.getString(cursor.getColumnIndex("coin"));
                data.add(d);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    public ArrayList<HistoryRecord> getHistory() {
        ArrayList<HistoryRecord> data = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Every row is read, with no filter or ORDER BY.
        Cursor cursor = db.rawQuery("select * from " + DbSchema.tableHistory, null);
        if (cursor.moveToFirst()) {
            do {
                HistoryRecord history = new HistoryRecord();

                int id = cursor.getInt(cursor.getColumnIndex("id"));
                history.title = cursor.getString(cursor.getColumnIndex("title"));
                history.coin = cursor.getString(cursor.getColumnIndex("coin"));
                history.date = cursor.getString(cursor.getColumnIndex("date"));
                history.status = cursor.getString(cursor.getColumnIndex("status"));
                data.add(history);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Synchronized so that two threads cannot each create a helper. The application context is
     * kept, so the singleton holds no activity.
     */
    public static synchronized EarnDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new EarnDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public EarnDatabase(Context context) {
        // Version 3; raising it makes the framework call onUpgrade on the next open.
        super(context, "earnmoney.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DbSchema.createHistoryTable);
        db.execSQL(DbSchema.createDataTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, an install at version 2 opened as version 3 loses all stored rows, because
        // both tables are dropped before onCreate rebuilds them.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + DbSchema.tableData);
            db.execSQL("DROP TABLE IF EXISTS " + DbSchema.tableHistory);
            onCreate(db);
        }
    }

    public ArrayList<CoinRecord> getDistinctDates() {
        ArrayList<CoinRecord> data = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        // GROUP BY date yields one row per distinct date text; each CoinRecord returned has only
        // its date set.
        Cursor cursor = db.rawQuery("select date from " + DbSchema.tableData + " GROUP BY date", null);
        if (cursor.moveToFirst()) {
            do {
                CoinRecord d = new CoinRecord();
                d.date = cursor.getString(cursor.getColumnIndex("date"));
                data.add(d);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    public void insertRecord(CoinRecord record) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();
            values.put("title", record.title);
            values.put("date", record.date);
            values.put("coin", record.coin);
            db.insert(DbSchema.tableData, null, values);
            // If an exception escapes, this line is skipped, and endTransaction in finally rolls
            // the insert back instead of committing it.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("insert", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
    }
}
