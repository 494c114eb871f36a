package d.a.a.e;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the bloom renderer's full-screen container. It draws no particles: bursting a view
 * only hides it.
 */
public class a_2 extends View {
    public a_2(Context context) {
        super(context);
    }

    public void setParticleRadius(float radius) {
    }

    public void setEffector(d.a.a.a.a_2 effector) {
    }

    public void setBloomListener(d.a.a.b.a_2 listener) {
    }

    /** Bursts the view: it is hidden. */
    public void a(View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
