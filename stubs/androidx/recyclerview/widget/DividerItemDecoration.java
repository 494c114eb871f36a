package a.p.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the list library's divider decoration: a one-pixel grey line between rows, across
 * the list for orientation 1 (vertical), down it for 0 (horizontal).
 */
public class h extends RecyclerView.ItemDecoration {
    public h(Context context, int orientation) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(Color.LTGRAY);
        line.setSize(1, 1);
        divider = line;
    }
}
