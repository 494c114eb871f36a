/*
 * Lists the records stored for one day, whose date arrives as the "date" string extra and also
 * becomes the title, under a banner ad. onCreate fetches the list once from the EarnDatabase
 * singleton into arrayList. The inner adapter has no data of its own and reads that field on every
 * bind and count, so the list must be assigned before the adapter is set. The banner is released
 * in onDestroy, and the back image simply finishes the screen.
 */
package com.hk.norvivel.money.app;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.earn.core.EarnDatabase;
import app.earn.core.CoinRecord;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class Detail_screen extends AppCompatActivity {
    public Intent intent;
    public String date;
    public TextView txtTitle;
    public RelativeLayout rel_ads;
    public AdView mAdView;
    public RecyclerView recycling;
    public ImageView back;
    public LinearLayoutManager layoutManager;
    public ItemAdapter adapter;
    public ArrayList<CoinRecord> arrayList;
    public EarnDatabase earnDatabase;

    /**
     * Holds the three text views that a bound row writes to, looked up once per inflated item_gst
     * view so that scrolling reuses them instead of searching again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView, numbertxt, tvbalence;

        public ItemViewHolder(View view) {
            super(view);
            this.numbertxt = (TextView) view.findViewById(R.id.txt_num);
            TextView infoText = (TextView) view.findViewById(R.id.txt_info);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rel_main);
            this.textView = (TextView) view.findViewById(R.id.txt_title);
            this.tvbalence = (TextView) view.findViewById(R.id.txt_balance);
        }
    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        ItemAdapter() {
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only so the row's layout params are resolved against it.
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gst, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int n) {
            holder.textView.setText(arrayList.get(n).getTitle());
            holder.tvbalence.setText( arrayList.get(n).getBalance());
            // Positions start at 0, so the third row (n = 2) shows "3". Joining with "" makes a
            // string, because setText with a bare int would be read as a resource id.
            holder.numbertxt.setText("" + (n + 1));
        }

        @Override
        public int getItemCount() {
            // Counted from arrayList itself, so there is one row per record returned for the date.
            return arrayList.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_screen);

        rel_ads = (RelativeLayout) findViewById(R.id.rel_ads);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.a.a("F5D7A7D84FE18EEE20D617C67E0A666A");
        adRequestBuilder.a.a("F393082E04A13FBC3CD608887E2824C8");
        adRequestBuilder.a.a("38111181C99957A7C220018F42A2AA78");
        adRequestBuilder.a.a("D355068CCD2239B8A1AFAD1E9533D880");
        AdRequest  adRequest2 = adRequestBuilder.build();
        // The banner is built in code rather than in the layout, and is centred inside the rel_ads
        // container at its natural size.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getString(R.string.banner1));
        RelativeLayout.LayoutParams mAdViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mAdViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mAdView.setLayoutParams(mAdViewLayoutParams);
        mAdView.loadAd(adRequest2);
        rel_ads.addView(mAdView);

        intent = getIntent();
        // getStringExtra gives null when the launcher put no "date" extra, and that value goes to
        // both the query and the title.
        date = intent.getStringExtra("date");

        earnDatabase = EarnDatabase.getInstance(this);
        arrayList = new ArrayList<>();
        arrayList = earnDatabase.getDataByDate(date);

        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtTitle.setText(date);


        back = (ImageView) findViewById(R.id.img_back);
        recycling = (RecyclerView) findViewById(R.id.my_recycleview);
        recycling.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Reverse layout is off, so the first record is drawn at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.c(true);
        recycling.setLayoutManager(layoutManager);
        // Attached only after arrayList holds the query result, because the adapter reads that
        // field from its first layout pass.
        adapter = new ItemAdapter();
        recycling.setAdapter(adapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity goes. The null check covers an
        // onCreate that stopped before mAdView was assigned.
        if (this.mAdView != null) {
            this.mAdView.destroy();
        }
        super.onDestroy();
    }
}
