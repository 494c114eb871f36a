package a.b.k;

import android.app.Activity;

/**
 * Stand-in for the compat activity base class: a plain platform Activity.
 */
public class l extends Activity {
}
