/*
 * Turns the user's coins into a recorded coupon request. Submit requires four non-empty fields,
 * then saveCoupon lowers the stored "coin" balance by the "coin" extra and inserts one history row
 * with the "rupiya" extra, today's date and status "no". The name, email and number fields are
 * only checked for emptiness, and their text is not saved. A dialog that can't be cancelled ends
 * the flow, and its exit button closes this screen.
 */
package com.hk.norvivel.money.app;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.earn.core.DbSchema;
import app.earn.core.EarnDatabase;
import app.earn.core.VipPrefs;

public class Form_Screen extends AppCompatActivity {
    public EditText edtName, edtEmail, edtNumber, edtCoin;
    public TextView txtSubmit;
    public EarnDatabase databaseHelper;
    public Intent intent;
    public VipPrefs coinStore;
    public int coin;
    public int rupiya;

    /**
     * Called only from the submit click after validation. The balance change and the insert both
     * happen before the dialog is shown.
     */
    public final void saveCoupon() {
        final Dialog successDialog = new Dialog(this);
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelling off, back or an outside tap won't close the dialog, so txt_exit is the
        // only way out.
        successDialog.setCancelable(false);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        successDialog.setContentView(R.layout.dialog_complet);
        TextView txt_exit = (TextView) successDialog.findViewById(R.id.txt_exit);

        String date = DbSchema.today();
       // The amount is stored as text in the coin column; for example, rupiya 100 gives "100".
       String rs=rupiya+"";
        int balance = coinStore.getInt("coin");
        // Worked example: a stored balance of 5000 and a coin extra of 3000 leave 2000.
        int newBalance = balance - coin;
        coinStore.putInt("coin", newBalance);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
        // finally then commits, or rolls back when an exception skipped the mark.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("status", "no");
            values.put("title", "Scratch coupan");
            values.put("date", date);
            values.put("coin", rs);

            db.insert(DbSchema.tableHistory, null, values);


            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("insert", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }

        txt_exit.setOnClickListener(v -> {
            successDialog.dismiss();
            finish();
        });

        successDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form__screen);

        edtName = (EditText) findViewById(R.id.edit_name);
        edtEmail = (EditText) findViewById(R.id.edit_emailid);
        edtNumber = (EditText) findViewById(R.id.edit_number);
        edtCoin = (EditText) findViewById(R.id.edit_coin);

        intent = getIntent();
        // Both extras fall back to 1 when the caller did not supply them.
        coin = intent.getIntExtra("coin", 1);
        rupiya = intent.getIntExtra("rupiya", 1);
        // The saved amount comes from the rupiya field, not from this text, so editing the field
        // does not change what is stored.
        edtCoin.setText(rupiya + "");

        coinStore = VipPrefs.getInstance(this);
        databaseHelper = EarnDatabase.getInstance(this);

        txtSubmit = (TextView) findViewById(R.id.txt_submit);
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exact empty strings fail, so a field holding spaces passes the check.
                if (!edtName.getText().toString().equals("")
                        && !edtEmail.getText().toString().equals("") &&
                        !edtNumber.getText().toString().equals("") &&
                        !edtCoin.getText().toString().equals("")) {
                    saveCoupon();
                } else {
                    Toast.makeText(Form_Screen.this, "fill complet detail", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
}
