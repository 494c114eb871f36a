package b.b.a.a;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the confetti renderer's manager: it keeps the settings callers give a burst and
 * its view, which callers add to the parent, but it makes and draws no confetti.
 */
public class e {

    /** Listener for a burst's events. */
    public interface a_2 {
        void a(e manager);

        void a(b.b.a.a.l.b_2 confetto);

        void b(b.b.a.a.l.b_2 confetto);
    }

    /** The view the confetti would be drawn in; a() resets it for a new burst. */
    public static class ConfettiView extends View {
        public ConfettiView(Context context) {
            super(context);
        }

        public void a() {
            invalidate();
        }
    }

    public final ViewGroup d;
    public final ConfettiView e;
    public final List<b.b.a.a.l.b_2> g = new ArrayList<>();
    public long J;
    public Rect o;
    public float p, q, r, s;
    public Interpolator n;
    public float B, C, F, G, H, I;
    public int j;
    public long k;
    public long i_2;
    public a_2 K;
    public ValueAnimator h;

    public e(Context context, b.b.a.a.a_2 generator, f source, ViewGroup parent) {
        this.d = parent;
        this.e = new ConfettiView(context);
    }

    /** Removes a confetto from the burst. */
    public void a(b.b.a.a.l.b_2 confetto) {
    }

    /** Adds count confetti at the given time; none are made here. */
    public void a(int count, long time) {
    }
}
