/*
 * Passes each tap to MainActivity.openStore, using the activity given at construction.
 */
package app.earn.core;

import android.view.View;

import com.hk.norvivel.money.app.MainActivity;

public class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.openStore(activity);
    }
}
