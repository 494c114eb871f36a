/*
 * Only holds the orientation and reverse flag for RecyclerView to read; unlike the library's
 * class, it is no LayoutManager subclass.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the list library's linear layout manager: the orientation (0 horizontal, 1
 * vertical) and whether rows are laid out from the last one.
 */
public class LinearLayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;
    final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /** A layout hint that does not change how this list lays out its rows. */
    public void c(boolean value) {
    }
}
