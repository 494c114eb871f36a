package b.b.a.a;

import android.view.animation.Interpolator;

/**
 * Stand-in for the confetti renderer's interpolator: linear.
 */
public class j implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
