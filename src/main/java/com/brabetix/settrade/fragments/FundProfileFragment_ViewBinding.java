/*
 * Fills the two view fields of FundProfileFragment, the list and the refresh layout, from its
 * inflated layout. unbind nulls both fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class FundProfileFragment_ViewBinding<T extends FundProfileFragment> implements Unbinder {
    protected T target;

    public FundProfileFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.recyclerView = null;
        target.swipeRefresh = null;
        this.target = null;
    }
}
