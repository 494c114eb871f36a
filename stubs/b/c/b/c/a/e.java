package b.c.b.c.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad service's banner view. With no ad network it loads nothing and stays empty.
 */
public class e extends f {
    public e(Context context) {
        super(context);
    }

    public void setAdSize(d_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads a banner: there is none to be had, so the view stays empty. */
    public void a(AdRequest request) {
    }
}
