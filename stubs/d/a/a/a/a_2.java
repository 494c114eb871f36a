package d.a.a.a;

import android.animation.TimeInterpolator;

/**
 * Stand-in for the bloom renderer's effector: the settings of a burst (s its duration in
 * milliseconds, o and p its speed range).
 */
public class a_2 {
    public long s;
    public float o;
    public float p;

    public a_2(TimeInterpolator interpolator) {
    }
}
