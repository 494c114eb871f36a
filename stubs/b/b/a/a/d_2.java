package b.b.a.a;

import android.animation.ValueAnimator;

/**
 * Stand-in for the confetti renderer's frame callback; this renderer draws nothing, so a frame
 * changes nothing.
 */
public class d_2 implements ValueAnimator.AnimatorUpdateListener {
    public d_2(e manager) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
