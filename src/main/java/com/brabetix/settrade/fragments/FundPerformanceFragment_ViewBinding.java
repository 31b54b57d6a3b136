/*
 * Fills the three view fields of FundPerformanceFragment from an inflated layout, and clears them
 * again on unbind. The constructor looks up each required id and casts it into the target's
 * package-private field. unbind nulls those fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class FundPerformanceFragment_ViewBinding<T extends FundPerformanceFragment> implements Unbinder {
    protected T target;

    public FundPerformanceFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is missing or the view has another type,
        // rather than leaving the field null.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.fundPerformanceRV = Utils.findRequiredViewAsType(source, R.id.list_fund_performance, "field 'fundPerformanceRV'", RecyclerView.class);
        target.fundPerformanceDate = Utils.findRequiredViewAsType(source, R.id.fund_performance_date, "field 'fundPerformanceDate'", PrimaryTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.swipeRefresh = null;
        target.fundPerformanceRV = null;
        target.fundPerformanceDate = null;
        this.target = null;
    }
}
