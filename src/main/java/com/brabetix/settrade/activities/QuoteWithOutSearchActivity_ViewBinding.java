/*
 * Binds QuoteWithOutSearchActivity's search bar and ad view from the layout as required views of
 * fixed types, with no click handlers. unbind nulls both fields and the target, and a repeat call
 * throws.
 */
package com.brabetix.settrade.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.brabetix.settrade.R;

public class QuoteWithOutSearchActivity_ViewBinding<T extends QuoteWithOutSearchActivity> implements Unbinder {
    protected T target;

    public QuoteWithOutSearchActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.searchSymbol = Utils.findRequiredViewAsType(source, R.id.search_symbol, "field 'searchSymbol'", RelativeLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ads_banner_bottom, "field 'adView'", PublisherAdView.class);
        
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.searchSymbol = null;
        target.adView = null;
        
        // Clearing target last makes the null check above reject a second unbind.
        this.target = null;
    }
}
