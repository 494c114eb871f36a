package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for the compat activity base class: a plain platform Activity.
 */
public class AppCompatActivity extends Activity {
}
