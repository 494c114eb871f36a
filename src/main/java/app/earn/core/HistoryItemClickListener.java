/*
 * Opens the detail screen for one history date when a row is tapped. The date is stored in the
 * activity's selectedDate. If the interstitial is loaded, it is shown and the date stays there;
 * otherwise Detail_screen starts at once.
 */
package app.earn.core;

import android.content.Intent;
import android.view.View;

import com.hk.norvivel.money.app.Detail_screen;
import com.hk.norvivel.money.app.T_history;

public class HistoryItemClickListener implements View.OnClickListener {
    public final T_history.HistoryAdapter owner;
    public final String date;

    public HistoryItemClickListener(T_history.HistoryAdapter owner, String date) {
        this.owner = owner;
        this.date = date;
    }

    @Override
    public void onClick(View view) {
        owner.activity.selectedDate = date;

        if (owner.activity.interstitialAd.isLoaded()) {
            owner.activity.interstitialAd.show();
        } else {
            Intent intent = new Intent(owner.activity, Detail_screen.class);
            // Read from selectedDate before the next line clears it, so the extra carries the
            // tapped date.
            intent.putExtra("date", owner.activity.selectedDate);
            // Cleared once opened, so a later ad callback opens no second detail screen.
            owner.activity.selectedDate = null;
            owner.activity.startActivity(intent);
        }
    }
}
