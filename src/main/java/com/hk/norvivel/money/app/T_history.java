/*
 * Shows one row for each distinct date from EarnDatabase with the total coins stored for it in
 * tb_data, and opens Detail_screen for a date through the shared interstitial. onCreate loads the
 * dates once, adds a banner to rel_ads, attaches HistoryAdapter, and installs a listener on the
 * XYZ_app interstitial. That listener reads selectedDate when the ad closes or fails to load,
 * starts Detail_screen for it, then clears it. historyItems and databaseHelper must both be set
 * before the adapter is attached, because binding a row uses both.
 */
package com.hk.norvivel.money.app;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.earn.core.CoinRecord;
import app.earn.core.EarnDatabase;
import app.earn.core.HistoryItemClickListener;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

/**
 * Lists distinct dates with a per-date coin total. The ad listener opens Detail_screen for
 * selectedDate.
 */
public class T_history extends AppCompatActivity {

    public ImageView backButton;
    public RecyclerView historyList;
    public ArrayList<CoinRecord> historyItems;
    public EarnDatabase databaseHelper;
    public LinearLayoutManager layoutManager;
    public HistoryAdapter adapter;
    /**
     * Read by the ad callbacks. While it is null they open nothing, and after starting
     * Detail_screen they set it back to null.
     */
    public String selectedDate;
    /**
     * A copy of XYZ_app's field taken in onCreate. If the application later replaces its
     * interstitial, this field still points at the old object.
     */
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public AdView bannerView;
    public RelativeLayout adContainer;

    /**
     * The adapter is an inner class because it reads historyItems and databaseHelper from the
     * activity.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
        /**
         * Holds the enclosing activity; it is the same object as T_history.this for the adapter's
         * whole life.
         */
        public final T_history activity = T_history.this;

        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            public TextView balanceText;
            public TextView dateText;
            public RelativeLayout mainLayout;

            public HistoryViewHolder(View itemView) {
                super(itemView);
                this.mainLayout = (RelativeLayout) itemView.findViewById(R.id.rel_main);
                this.dateText = (TextView) itemView.findViewById(R.id.txt_date);
                this.balanceText = (TextView) itemView.findViewById(R.id.txt_balance);
            }
        }

        @Override
        public int getItemCount() {
            // Row count is the size of the list loaded in onCreate, so it never changes while the
            // screen is open.
            return T_history.this.historyItems.size();
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            // The sum is recomputed with a fresh query every time a row is bound, including when a
            // scrolled-off row comes back.
            String date = ((CoinRecord) T_history.this.historyItems.get(position)).getDate();
            holder.dateText.setText(date);
            TextView textView = holder.balanceText;
            StringBuilder stringBuilder = new StringBuilder();
            // The total is appended to an empty start, so a sum of 120 becomes the text "120".
            stringBuilder.append("");
            // sum of all coins recorded for this date
            SQLiteDatabase db = T_history.this.databaseHelper.getReadableDatabase();
            StringBuilder sb = new StringBuilder();
            sb.append("select coin from ");
            sb.append("tb_data");
            sb.append(" WHERE date= ?");
            // The date is passed as a bound argument rather than concatenated into the SQL.
            Cursor c = db.rawQuery(sb.toString(), new String[]{date});
            // The per-date sum is an int, built from every matching row before anything is
            // displayed.
            int total = 0;
            // No rows for the date leaves total at 0, shown as "0".
            if (c.moveToFirst()) {
                do {
                    // coin is read as text and parsed. A non-numeric value throws
                    // NumberFormatException, and totals beyond int range wrap around.
                    total += Integer.parseInt(c.getString(c.getColumnIndex("coin")));
                } while (c.moveToNext());
            }
            // Closed once all rows are summed, so each bind releases the cursor it opened.
            c.close();
            stringBuilder.append(total);
            textView.setText(stringBuilder.toString());
            // A new listener is made on every bind, so a recycled row view always carries the date
            // of the row it now shows.
            holder.mainLayout.setOnClickListener(new HistoryItemClickListener(this, date));
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the list itself.
            return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t_history, parent, false));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_history);
        // Must come before the adapter is attached, since every bind queries this helper.
        this.databaseHelper = EarnDatabase.getInstance(this);
        this.adContainer = (RelativeLayout) findViewById(R.id.rel_ads);

        // The same four strings are added to this banner request and to the interstitial request
        // built further down.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.a.a("F5D7A7D84FE18EEE20D617C67E0A666A");
        requestBuilder.a.a("F393082E04A13FBC3CD608887E2824C8");
        requestBuilder.a.a("38111181C99957A7C220018F42A2AA78");
        requestBuilder.a.a("D355068CCD2239B8A1AFAD1E9533D880");
        AdRequest request = requestBuilder.build();

        this.bannerView = new AdView(this);
        this.bannerView.setAdSize(AdSize.BANNER);
        this.bannerView.setAdUnitId(getString(R.string.banner1));
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.bannerView.setLayoutParams(bannerParams);
        this.bannerView.loadAd(request);
        this.adContainer.addView(this.bannerView);

        this.historyItems = new ArrayList();
        // Replaces the empty list just created. Row count follows this list, which is loaded only
        // once here.
        this.historyItems = this.databaseHelper.getDistinctDates();
        Log.d("DDDD", "" + this.historyItems.size());

        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.historyList = (RecyclerView) findViewById(R.id.my_recycleview);
        this.historyList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.layoutManager.c(true);
        this.historyList.setLayoutManager(this.layoutManager);
        // Created only after historyItems holds the loaded dates, because getItemCount reads that
        // list straight away.
        this.adapter = new HistoryAdapter();
        this.historyList.setAdapter(this.adapter);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                T_history.this.finish();
            }
        });

        // getInstance returns null until XYZ_app.onCreate has run, so this line relies on the
        // application being created first.
        this.interstitialAd = XYZ_app.getInstance().interstitialAd;
        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        interstitialRequestBuilder.a.a("F5D7A7D84FE18EEE20D617C67E0A666A");
        interstitialRequestBuilder.a.a("F393082E04A13FBC3CD608887E2824C8");
        interstitialRequestBuilder.a.a("38111181C99957A7C220018F42A2AA78");
        interstitialRequestBuilder.a.a("D355068CCD2239B8A1AFAD1E9533D880");
        this.adRequest = interstitialRequestBuilder.build();

        // Both callbacks open Detail_screen for the date a row tap stored, then clear it; with no
        // date stored they open nothing.
        this.interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // The reload runs before the null check, so the shared ad is requested again even
                // when no date is waiting.
                XYZ_app.getInstance().interstitialAd.loadAd(T_history.this.adRequest);
                if (T_history.this.selectedDate == null) return;
                Intent detailIntent = new Intent(T_history.this, Detail_screen.class);
                detailIntent.putExtra("date", T_history.this.selectedDate);
                // Cleared before the activity starts, so a later callback cannot open the same
                // date a second time.
                T_history.this.selectedDate = null;
                T_history.this.startActivity(detailIntent);
            }

            // Unlike onAdClosed, this path starts no new load before opening the detail screen.
            public void onAdFailedToLoad(int errorCode) {
                if (T_history.this.selectedDate == null) return;
                Intent detailIntent = new Intent(T_history.this, Detail_screen.class);
                detailIntent.putExtra("date", T_history.this.selectedDate);
                T_history.this.selectedDate = null;
                T_history.this.startActivity(detailIntent);
            }

            // Any load that finishes while this listener is attached shows the ad at once. That
            // includes the reload started in onAdClosed, whether or not a row was tapped.
            public void onAdLoaded() {
                T_history.this.interstitialAd.show();
            }
        });
    }
}
