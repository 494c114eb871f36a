package b.b.a.a;

import android.view.ViewGroup;

/**
 * Stand-in for the confetti renderer's burst builder, which draws nothing: it holds the manager
 * that callers hand it in field a, and the sizes a caller builds a burst with.
 */
public class b_2 {
    /** Confetto size in pixels. */
    public static final int b_4 = 6;
    /** Distance a confetto travels over one burst, in pixels. */
    public static final int c = 500;
    /** Half the side of the square the confetti start from, in pixels. */
    public static final int d = 24;

    public e a;

    public b_2(ViewGroup parent) {
    }
}
