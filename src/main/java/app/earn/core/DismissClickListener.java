/*
 * Closes the dialog it was built with when the clicked view is tapped; the activity itself keeps
 * running.
 */
package app.earn.core;

import android.app.Dialog;
import android.view.View;

import com.hk.norvivel.money.app.MainActivity;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
