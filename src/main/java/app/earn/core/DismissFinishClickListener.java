/*
 * Handles a tap by closing the dialog and then finishing MainActivity, so the dialog's window does
 * not outlive the activity it belongs to.
 */
package app.earn.core;

import android.app.Dialog;
import android.view.View;

import com.hk.norvivel.money.app.MainActivity;

public class DismissFinishClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DismissFinishClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
