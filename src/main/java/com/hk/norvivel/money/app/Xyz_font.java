/*
 * A TextView whose four constructors each apply the typeface from fonts/xyz.ttf in the assets, so
 * the font is set however the view is inflated or created in code.
 */
package com.hk.norvivel.money.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint({"AppCompatCustomView"})
public class Xyz_font extends TextView {
    public Xyz_font(Context context) {
        super(context);
        applyTypeface(context);
    }

    public Xyz_font(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public Xyz_font(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context);
    }

    public Xyz_font(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTypeface(context);
    }

    public void applyTypeface(Context context) {
        // The asset is read again on every call, so each new instance loads its own copy of the
        // font.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/xyz.ttf"));
    }
}
