/*
 * Fills the five view fields of FundPortfolioFragment from its inflated layout, and clears them
 * again on unbind. The constructor looks up each required id and casts it into the fragment's
 * package-private field. unbind nulls every field and the stored target, so calling it twice
 * throws IllegalStateException.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class FundPortfolioFragment_ViewBinding<T extends FundPortfolioFragment> implements Unbinder {
    protected T target;

    public FundPortfolioFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has an unexpected type, so a
        // layout without any of these views fails at bind time.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_top_investment, "field 'recyclerView'", RecyclerView.class);
        target.assetAllocationDate = Utils.findRequiredViewAsType(source, R.id.asset_allocation_date, "field 'assetAllocationDate'", PrimaryTextView.class);
        target.topInvestmentDate = Utils.findRequiredViewAsType(source, R.id.top_investment_date, "field 'topInvestmentDate'", PrimaryTextView.class);
        target.noInfoLabel = Utils.findRequiredViewAsType(source, R.id.no_info_label, "field 'noInfoLabel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run, and the fields must not be cleared a second
        // time.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.swipeRefresh = null;
        target.recyclerView = null;
        target.assetAllocationDate = null;
        target.topInvestmentDate = null;
        target.noInfoLabel = null;
        this.target = null;
    }
}
