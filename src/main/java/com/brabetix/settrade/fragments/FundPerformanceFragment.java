/*
 * Shows a fund's period returns as a list and its price history as a line chart, inside a
 * swipe-to-refresh page. After onCreateView has run, the host calls loadSymbol, which stores the
 * symbol and asks the presenter for performance and history data. The presenter answers through
 * renderPerformance and renderChart, which fill the list and the child chart. A pull-to-refresh
 * only tracks the screen and passes the stored symbol to the callback's reloadQuote, and it does
 * nothing while the symbol is still empty.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.FundLabelValueAdapter;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.models.DetailItem;
import com.brabetix.settrade.models.FundPerformance;
import com.brabetix.settrade.models.ItemsResponse;
import com.brabetix.settrade.presenter.FundPerformancePresenter;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.util.NumberFormatter;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.SummaryView;
import com.brabetix.settrade.views.PerformanceView;

import java.util.ArrayList;
import java.util.List;

public class FundPerformanceFragment extends ProgressDialogFragment implements SwipeRefreshLayout.OnRefreshListener, PerformanceView{
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.list_fund_performance)
    RecyclerView fundPerformanceRV;
    @BindView(R.id.fund_performance_date)
    PrimaryTextView fundPerformanceDate;

    /**
     * Looked up in onCreateView as a child fragment of the inflated layout; renderChart uses it
     * without a null check, so the layout must contain that child fragment.
     */
    LineGraphFragment graphFragment;

    FundPerformancePresenter presenter;

    FundLabelValueAdapter adapter;

    private SummaryView callback;
    /**
     * Starts empty so that onRefresh skips reloadQuote until loadSymbol has stored a real symbol.
     */
    private String symbol = "";

    /**
     * Builds six label/value rows in a fixed order, from one month to five years, with each value
     * passed through formatSignedChange; each render gets a fresh list.
     */
    private List buildPerformanceItems(FundPerformance performance) {
        List list = (List)new ArrayList();
        list.add(new DetailItem("1 Month", NumberFormatter.formatSignedChange(performance.getOneMonth())));
        list.add(new DetailItem("3 Months", NumberFormatter.formatSignedChange(performance.getThreeMonth())));
        list.add(new DetailItem("6 Months", NumberFormatter.formatSignedChange(performance.getSixMonth())));
        list.add(new DetailItem("1 Year", NumberFormatter.formatSignedChange(performance.getOneYear())));
        list.add(new DetailItem("3 Year Annualized", NumberFormatter.formatSignedChange(performance.getThreeYear())));
        list.add(new DetailItem("5 Year Annualized", NumberFormatter.formatSignedChange(performance.getFiveYear())));
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fund_performance, container, false);
        ButterKnife.bind(this, v);
        graphFragment = (LineGraphFragment) getChildFragmentManager().findFragmentById(R.id.fragment_historical_chart);
        // The presenter exists only from here on, so loadSymbol must not be called before
        // onCreateView or it dereferences null.
        presenter = new FundPerformancePresenter(this, this);
        swipeRefresh.setOnRefreshListener(this);
        Log.d("bestodebug", "FundPortfolioFragment onCreateView: " + (presenter == null));
        return v;
    }

    @Override
    public void renderChart(ItemsResponse chart) {
        // The history series is passed to the child graph with the label "Fund".
        graphFragment.showHistoricalChart(chart.getData(), "Fund");
    }

    @Override
    public void renderPerformance(FundPerformance performance) {
        fundPerformanceDate.setText(DateFormatter.formatDate(performance.getAsOfDate()));
        // The first render creates the adapter and a vertical layout manager; later renders put
        // new rows into the same adapter and notify it. setAdapter below runs in both cases.
        if(adapter == null){
            adapter = new FundLabelValueAdapter(getContext(), buildPerformanceItems(performance));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fundPerformanceRV.setLayoutManager(layoutManager);
        } else {
            adapter.setItems(buildPerformanceItems(performance));
            adapter.notifyDataSetChanged();
        }
        fundPerformanceRV.setAdapter(adapter);
    }

    public void setCallback(SummaryView callback) {
        this.callback = callback;
    }

    public void loadSymbol(String symbol) {
        this.symbol = symbol;
        // The spinner is stopped as soon as the requests are sent, not when their data arrives.
        this.swipeRefresh.setRefreshing(false);
        this.presenter.requestFundPerformance(symbol);
        this.presenter.requestFundHistorical(symbol);
    }

    // Tracks the screen view when the page becomes visible.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded check matters because the hint can be set before the fragment is attached,
        // so tracking happens only when it is both attached and visible.
        if (isVisibleToUser && isAdded()) {
            Tracker.trackScreen("Quote::Fund Performance");
        }
    }

    @Override
    public void onRefresh() {
        // Each pull is tracked as a screen view before the reload is delegated.
        Tracker.trackScreen("Quote::Fund Performance");
        if(this.callback != null && this.symbol != null && this.symbol.length() > 0) {
            this.callback.reloadQuote(this.symbol);
        }
    }
}
