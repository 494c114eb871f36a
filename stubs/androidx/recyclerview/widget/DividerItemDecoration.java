/*
 * Ignores the orientation and uses a fixed one-pixel light grey line, where the library draws the
 * theme's list divider.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

/**
 * Stand-in for the list library's divider decoration: a one-pixel grey line between rows, across
 * the list for VERTICAL, down it for HORIZONTAL.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public DividerItemDecoration(Context context, int orientation) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(Color.LTGRAY);
        line.setSize(1, 1);
        divider = line;
    }
}
