/*
 * An AppCompat text view that takes the app's injected fonts when it is constructed. applyTypeface
 * skips the layout editor and has the app component fill fontLoader and regularTypeface. It sets
 * the regular face when there is no typeface or the style is not exactly BOLD, and the bold font
 * otherwise.
 */
package com.brabetix.settrade.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.brabetix.settrade.AppConstants;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.di.TypefaceCache;

public class PrimaryTextView extends android.support.v7.widget.AppCompatTextView
{
    TypefaceCache fontLoader;
    Typeface regularTypeface;

    public PrimaryTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public PrimaryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public PrimaryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        // In the layout editor no injection runs, so both fields stay null and the default font is
        // kept.
        if (isInEditMode()) {
            return;
        }

        ((SetTradeApplication) getContext().getApplicationContext()).getAppComponent().injectPrimaryTextView(this);

        if (getTypeface() == null) {
            setTypeface(regularTypeface);
        } else {
            int style = getTypeface().getStyle();
            Typeface typeface = (style  == Typeface.BOLD) ? fontLoader.loadTypeface(AppConstants.boldFontPath) : regularTypeface;
            setTypeface(typeface);
        }
    }
}
