/*
 * A TextView that sets its typeface from the bold font file in the app's assets in every
 * constructor. Views inflated from XML through the two-argument constructor therefore get it too.
 */
package com.hk.norvivel.money.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CustomTextViewBold extends TextView {
    public CustomTextViewBold(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    /**
     * This four-argument superclass constructor exists only from API level 21.
     */
    public CustomTextViewBold(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        applyFont(context);
    }

    public void applyFont(Context context) {
        // createFromAsset loads a new Typeface on each construction and throws if the asset path
        // is missing.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Bold.ttf"));
    }
}
