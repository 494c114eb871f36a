package b.c.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad service's interstitial ad. There is no ad network here: every load is
 * answered "no fill" (error code 3), posted on the main looper a short time later, to whichever
 * listener is set when the answer arrives. Nothing is ever loaded, so nothing is ever shown.
 */
public class h {
    private static final int NO_FILL = 3;
    private static final long ANSWER_DELAY_MS = 500;

    public final Shower a_5 = new Shower();
    private b_2 listener;

    public h(Context context) {
    }

    /** Sets the ad unit, which no ad network is asked for here. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: answered with no fill. */
    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.a(NO_FILL);
            }
        }, ANSWER_DELAY_MS);
    }

    /** Whether an ad is loaded: never, here. */
    public boolean a() {
        return false;
    }

    public class Shower {
        /** Shows the loaded ad; with none loaded it does nothing. */
        public void d() {
        }
    }
}
