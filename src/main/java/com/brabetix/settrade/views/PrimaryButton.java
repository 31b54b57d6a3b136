/*
 * A button that replaces its font with the app's injected ones as soon as it is built. Every
 * constructor, including the API 21 one that takes a default style resource, ends in
 * applyTypeface. That method injects fontLoader and regularTypeface through the app component,
 * then picks the bold font or the regular face.
 */
package com.brabetix.settrade.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.brabetix.settrade.AppConstants;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.di.TypefaceCache;

public class PrimaryButton extends Button
{
    TypefaceCache fontLoader;
    Typeface regularTypeface;

    public PrimaryButton(Context context) {
        super(context);
        applyTypeface();
    }

    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public PrimaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    /**
     * Only usable on API 21 or later, where Button has the four-argument constructor.
     */
    @TargetApi(21)
    public PrimaryButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTypeface();
    }

    private void applyTypeface() {
        if (isInEditMode()) {
            return;
        }

        ((SetTradeApplication) getContext().getApplicationContext()).getAppComponent().injectPrimaryButton(this);

        if (getTypeface() == null) {
            setTypeface(regularTypeface);
        } else {
            int style = getTypeface().getStyle();
            // A style of exactly BOLD loads the bold font path through the cache. Italic and
            // bold-italic fall back to the regular face.
            Typeface typeface = (style  == Typeface.BOLD) ? fontLoader.loadTypeface(AppConstants.boldFontPath) : regularTypeface;
            setTypeface(typeface);
        }
    }

}
