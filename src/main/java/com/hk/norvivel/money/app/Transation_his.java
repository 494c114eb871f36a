/*
 * Lists the records returned by EarnDatabase.getHistory as numbered rows, each with a date, title,
 * coin amount and a Success or Pending status. onCreate fetches the list, sets up a vertical
 * RecyclerView with dividers, and attaches TransactionAdapter. The adapter reads transactions from
 * the activity every time it binds a row, so the list must be assigned before setAdapter. The back
 * button finishes the activity.
 */
package com.hk.norvivel.money.app;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.earn.core.EarnDatabase;
import app.earn.core.HistoryRecord;

import java.util.ArrayList;

/**
 * Read-only list of stored transactions with their status. The data is loaded once in onCreate, so
 * new records appear only after the screen is reopened.
 */
public class Transation_his extends AppCompatActivity {

    public TransactionAdapter adapter;
    public EarnDatabase databaseHelper;
    public RecyclerView historyList;
    public LinearLayoutManager layoutManager;
    public ImageView backButton;
    /**
     * Backs the adapter directly. getItemCount returns its size and each bind looks up a record by
     * position, so it must be non-null while the list is shown.
     */
    public ArrayList<HistoryRecord> transactions;

    /**
     * This is a non-static inner class, so it reaches transactions through Transation_his.this
     * instead of holding its own copy.
     */
    public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

        public class TransactionViewHolder extends RecyclerView.ViewHolder {
            public TextView balanceText;
            public TextView dateText;
            public TextView numberText;
            public TextView statusText;
            public ImageView statusIcon;
            public TextView titleText;

            public TransactionViewHolder(View itemView) {
                super(itemView);
                this.statusText = itemView.findViewById(R.id.txt_status);
                this.statusIcon = itemView.findViewById(R.id.img_status);
                this.numberText = itemView.findViewById(R.id.txt_num);
                this.titleText = itemView.findViewById(R.id.txt_title);
                this.dateText = itemView.findViewById(R.id.txt_date);
                this.balanceText = itemView.findViewById(R.id.txt_balance);
            }
        }

        @Override
        public int getItemCount() {
            // One row per record, in the order getHistory returned them.
            return Transation_his.this.transactions.size();
        }

        @Override
        public void onBindViewHolder(TransactionViewHolder holder, int position) {
            // The row number is 1-based: position 0 shows "1".
            holder.numberText.setText("" + (position + 1));
            // The date is shown exactly as stored, with no parsing or formatting.
            String date = ((HistoryRecord) Transation_his.this.transactions.get(position)).getDate();
            holder.dateText.setText(date);
            TextView textView = holder.titleText;
            StringBuilder sb = new StringBuilder();
            sb.append(((HistoryRecord) Transation_his.this.transactions.get(position)).getTitle());
            // A stored title T is shown as "T Transaction".
            sb.append(" Transaction");
            textView.setText(sb.toString());
            // Concatenating with "" turns the coin value into text for setText.
            holder.balanceText.setText("" + ((HistoryRecord) Transation_his.this.transactions.get(position)).getCoin());
            TextView textView2;
            // Both branches set the icon and the label together, so a recycled row never keeps the
            // previous row's status icon.
            String statusLabel;
            // The match is exact and case-sensitive. Only "yes" shows Success, and any other
            // value, such as "Yes", shows Pending.
            if (((HistoryRecord) Transation_his.this.transactions.get(position)).getStatus().equals("yes")) {
                holder.statusIcon.setImageResource(R.drawable.tick_green);
                textView2 = holder.statusText;
                statusLabel = "Success";
            } else {
                holder.statusIcon.setImageResource(R.drawable.tick_red);
                textView2 = holder.statusText;
                statusLabel = "Pending";
            }
            textView2.setText(statusLabel);
        }

        @Override
        public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the list itself.
            return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transation, parent, false));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transation_his);
        this.databaseHelper = EarnDatabase.getInstance(this);
        // This empty list is replaced on the next line, so the row count follows whatever
        // getHistory returns.
        this.transactions = new ArrayList<>();
        this.transactions = this.databaseHelper.getHistory();

        this.backButton = findViewById(R.id.img_back);
        this.historyList = findViewById(R.id.my_recycleview);
        this.historyList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.layoutManager.c(true);
        this.historyList.setLayoutManager(this.layoutManager);

        // Created after transactions is assigned, because the adapter reads that list as soon as
        // it is attached.
        this.adapter = new TransactionAdapter();
        this.historyList.setAdapter(this.adapter);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing this screen closes it and returns to the screen that started it.
                Transation_his.this.finish();
            }
        });
    }
}
