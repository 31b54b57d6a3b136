/*
 * An auto-fitting text view that replaces its font with the app's own fonts as soon as it is
 * built. Each constructor ends in applyTypeface, which has the app's dependency component fill
 * fontLoader and regularTypeface. It then picks the bold font for a bold style and the regular
 * face for anything else.
 */
package com.brabetix.settrade.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.brabetix.settrade.AppConstants;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.di.TypefaceCache;

public class AutoFitPrimaryTextView extends me.grantland.widget.AutofitTextView {
    TypefaceCache fontLoader;
    Typeface regularTypeface;

   public AutoFitPrimaryTextView(Context context) {
        super(context);
        applyTypeface();
    }

   public AutoFitPrimaryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

   public AutoFitPrimaryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        // In the layout editor the injection step is skipped and the default font stays.
        if (isInEditMode()) {
            return;
        }

        ((SetTradeApplication) getContext().getApplicationContext()).getAppComponent().injectAutoFitPrimaryTextView(this);

        // A view with no typeface gets the regular one. Only a style of exactly BOLD maps to the
        // bold font, so BOLD_ITALIC falls back to regular.
        if (getTypeface() == null) {
            setTypeface(regularTypeface);
        } else {
            int style = getTypeface().getStyle();
            Typeface typeface = (style  == Typeface.BOLD) ? fontLoader.loadTypeface(AppConstants.boldFontPath) : regularTypeface;
            setTypeface(typeface);
        }
    }
}
