package b.b.a.a;

import android.animation.ValueAnimator;

/**
 * Stand-in for the confetti renderer's frame callback. This renderer draws nothing, so a frame only
 * checks whether the burst is over: once the manager's emission time J has passed and no confetti
 * are left, it cancels the burst's animator and removes the manager's view e from its parent d.
 */
public class d_2 implements ValueAnimator.AnimatorUpdateListener {
    private final e manager;

    public d_2(e manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation.getCurrentPlayTime() >= manager.J && manager.g.isEmpty()) {
            animation.cancel();
            manager.d.removeView(manager.e);
        }
    }
}
