package d.a.a.e;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the bloom renderer's full-screen container. It draws no particles: bursting a view
 * only hides it.
 */
public class a_2 extends View {
    public float particleRadius;
    public d.a.a.a.a_2 effector;
    public d.a.a.b.a_2 bloomListener;

    public a_2(Context context) {
        super(context);
    }

    public void setParticleRadius(float radius) {
        particleRadius = radius;
    }

    public void setEffector(d.a.a.a.a_2 effector) {
        this.effector = effector;
    }

    public void setBloomListener(d.a.a.b.a_2 listener) {
        bloomListener = listener;
    }

    /** Bursts the view: it is hidden. */
    public void a(View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
