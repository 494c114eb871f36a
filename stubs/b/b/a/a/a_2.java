package b.b.a.a;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Stand-in for the confetti renderer's confetto generator: the burst, its bitmaps and how many of
 * them there are.
 */
public class a_2 {
    public final b_2 burst;
    public final List<Bitmap> bitmaps;
    public final int count;

    public a_2(b_2 burst, List<Bitmap> bitmaps, int count) {
        this.burst = burst;
        this.bitmaps = bitmaps;
        this.count = count;
    }
}
