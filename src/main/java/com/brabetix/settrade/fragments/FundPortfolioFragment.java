/*
 * Shows a fund's asset allocation as a pie chart and its top investments as a list, for one
 * symbol. After onCreateView, loadSymbol stores the symbol and makes two presenter requests. The
 * presenter answers through renderAllocation and renderTopInvestment, and each of these also sets
 * its own as-of date text. A pull-to-refresh only tracks the screen and passes a stored non-empty
 * symbol to the callback's reloadQuote.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.PieEntry;
import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.FundSummaryAdapter;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.models.AssetAllocation;
import com.brabetix.settrade.models.DatedSeries;
import com.brabetix.settrade.presenter.FundPortfolioPresenter;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.SummaryView;
import com.brabetix.settrade.views.PortfolioView2;

import java.util.ArrayList;
import java.util.List;

public class FundPortfolioFragment extends ProgressDialogFragment implements SwipeRefreshLayout.OnRefreshListener, PortfolioView2 {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.no_info_label)
    RelativeLayout noInfoLabel;
    @BindView(R.id.list_top_investment)
    RecyclerView recyclerView;
    @BindView(R.id.asset_allocation_date)
    PrimaryTextView assetAllocationDate;
    @BindView(R.id.top_investment_date)
    PrimaryTextView topInvestmentDate;

    /**
     * Child fragment found in onCreateView; renderAllocation uses it only when there is at least
     * one slice.
     */
    PieGraphFragment pieGraphFragment;

    FundPortfolioPresenter presenter;
    FundSummaryAdapter adapter;

    private SummaryView callback;
    /**
     * Empty until loadSymbol runs, which keeps onRefresh from calling reloadQuote.
     */
    private String symbol = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fund_portfolio, container, false);
        ButterKnife.bind(this, v);
        presenter = new FundPortfolioPresenter(this, this);
        swipeRefresh.setOnRefreshListener(this);
        pieGraphFragment = (PieGraphFragment) getChildFragmentManager().findFragmentById(R.id.pie_graph_fragment);
        Log.d("bestodebug", "FundPortfolioFragment onCreateView: " + (presenter == null));
        return v;
    }

    public void renderAllocation(AssetAllocation allocation) {
        // The as-of date is shown exactly as received, with no formatting.
        assetAllocationDate.setText(allocation.getAsOfDate());

        List<PieEntry> entries = new ArrayList();

        // An asset class becomes a slice only when its value is strictly above zero, so zero or
        // negative classes are left out. Slices keep this order, from stock down to derivatives. A
        // null value from any getter would throw here, because floatValue is called on it.
        if (allocation.getStock().floatValue() > 0.0F)
            entries.add(new PieEntry(allocation.getStock().floatValue(), "หุ้น"));

        if (allocation.getCorpBond().floatValue() > 0.0F)
            entries.add(new PieEntry(allocation.getCorpBond().floatValue(), "หุ้นกู้"));

        if (allocation.getUnitTrust().floatValue() > 0.0F)
            entries.add(new PieEntry(allocation.getUnitTrust().floatValue(), "หน่วยลงทุน"));

        if (allocation.getWarrants().floatValue() > 0.0F)
            entries.add(new PieEntry(allocation.getWarrants().floatValue(), "ใบสำคัญแสดงสิทธิ"));

        if (allocation.getBankNotes().floatValue() > 0.0F)
            entries.add(new PieEntry(allocation.getBankNotes().floatValue(), "เงินฝากธนาคาร"));

        if (allocation.getGovBond().floatValue() > 0.0F)
            entries.add(new PieEntry(allocation.getGovBond().floatValue(), "พันธบัตรรัฐบาล"));

        if (allocation.getGold().floatValue() > 0.0F)
            entries.add(new PieEntry(allocation.getGold().floatValue(), "ทองคำ"));

        if (allocation.getDerivatives().floatValue() > 0.0F)
            entries.add(new PieEntry(allocation.getDerivatives().floatValue(), "ตราสารอนุพันธ์"));

        // For example, stock 60, government bond 40 and the rest 0 gives two slices. With no
        // positive value the pie is left untouched and the no-info label is shown; otherwise it
        // is hidden.
        if (entries.size() > 0) {
            pieGraphFragment.setPieData(entries);
            this.noInfoLabel.setVisibility(View.GONE);
        } else {
            this.noInfoLabel.setVisibility(View.VISIBLE);
        }
    }

    public void renderTopInvestment(DatedSeries investments) {
        topInvestmentDate.setText(investments.getAsOfDate());
        // Each call builds a new adapter and layout manager, so earlier rows are replaced rather
        // than merged.
        adapter = new FundSummaryAdapter(getContext(), investments.getData());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setCallback(SummaryView callback) {
        this.callback = callback;
    }

    public void loadSymbol(String symbol) {
        Log.d("bestodebug", "FundPortfolioFragment renderView: " + (presenter == null));
        this.symbol = symbol;
        // The spinner is stopped when the two requests are sent, not when their results arrive.
        this.swipeRefresh.setRefreshing(false);
        this.presenter.requestFundPortfolio(symbol);
        this.presenter.requestTopInvestment(symbol);
    }

    // Tracks the screen view when the page becomes visible.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks only when the fragment is attached as well as visible, since the hint can arrive
        // before attachment.
        if (isVisibleToUser && isAdded()) {
            Tracker.trackScreen("Quote::Fund Portfolio");
        }
    }

    @Override
    public void onRefresh() {
        // Each pull is tracked as a screen view before the reload is delegated.
        Tracker.trackScreen("Quote::Fund Portfolio");
        if (this.callback != null && this.symbol != null && this.symbol.length() > 0) {
            this.callback.reloadQuote(this.symbol);
        }
    }
}
