package b.b.a.a;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Stand-in for the confetti renderer's confetto generator; this renderer makes no confetti.
 */
public class a_2 {
    public a_2(b_2 burst, List<Bitmap> bitmaps, int count) {
    }
}
