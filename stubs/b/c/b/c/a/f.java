package b.c.b.c.a;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's base ad view: an empty FrameLayout, as no ad is ever served here.
 */
public class f extends FrameLayout {
    public f(Context context) {
        super(context);
    }

    /** Destroys the ad view. */
    public void a() {
        removeAllViews();
    }
}
