/*
 * Fills GoogleAdsFragment's ad view field from its layout, and clears it on unbind. A second
 * unbind finds a null target and throws IllegalStateException.
 */
package com.brabetix.settrade.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.brabetix.settrade.R;

public class GoogleAdsFragment_ViewBinding<T extends GoogleAdsFragment> implements Unbinder {
    protected T target;

    public GoogleAdsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.adView = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adView'", PublisherAdView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.adView = null;
        this.target = null;
    }
}
