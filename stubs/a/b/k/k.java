package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the compat alert dialog: a platform AlertDialog, built by {@link a_2}.
 */
public class k extends AlertDialog {

    public k(Context context) {
        super(context);
    }

    /** What the builder has been told: message, positive button and whether it can be cancelled. */
    public static class Params {
        public CharSequence h;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean r = true;
    }

    /** The dialog builder. */
    public static class a_2 {
        public final Context context;
        public final Params a_5 = new Params();

        public a_2(Context context) {
            this.context = context;
        }

        /** Sets the message. */
        public a_2 a(CharSequence message) {
            a_5.h = message;
            return this;
        }

        /** Sets the positive button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.l = text;
            a_5.n = listener;
            return this;
        }

        /** Creates the dialog. */
        public k a() {
            k dialog = new k(context);
            dialog.setMessage(a_5.h);
            if (a_5.l != null) {
                dialog.setButton(BUTTON_POSITIVE, a_5.l, a_5.n);
            }
            dialog.setCancelable(a_5.r);
            return dialog;
        }
    }
}
