package b.b.a.a;

import android.graphics.Bitmap;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the confetti renderer's helpers: one small square bitmap per colour, and the shared
 * interpolator that callers set in b.
 */
public class k {
    public static Interpolator b;

    public static List<Bitmap> a(int[] colors, int size) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int color : colors) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }
}
