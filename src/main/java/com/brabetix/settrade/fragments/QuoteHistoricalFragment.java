/*
 * Shows a stock's or other product's price history as a line chart, a bar chart and a table inside
 * a swipe-to-refresh scroll view. renderStock records the symbol and product type and passes them
 * to the presenter. onSelected takes a ForeignQuote's PriceBar list and builds separate inputs for
 * the two child chart fragments and for the table adapter. The product type, compared with
 * "Stock", picks the column labels and footer text, and a header tap flips the table between
 * volume/value columns and change columns. Pulling to refresh hands the symbol to the SummaryView
 * listener so it can reload the quote.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.HistoricalAdapter;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.fragments.graphs.BarChartFragment;
import com.brabetix.settrade.models.PriceBar;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.models.holding.HistoricalItem;
import com.brabetix.settrade.models.response.ForeignQuote;
import com.brabetix.settrade.presenter.QuoteHistoricalPresenter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.SelectionListener;
import com.brabetix.settrade.views.SummaryView;

import java.util.ArrayList;
import java.util.List;

public class QuoteHistoricalFragment extends ProgressDialogFragment implements SwipeRefreshLayout.OnRefreshListener,SelectionListener{
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.scroll_view) NestedScrollView scrollView;

    @BindView(R.id.line_chart_header_label) PrimaryTextView lineChartHeaderLabel;

    @BindView(R.id.bar_chart_header_label) PrimaryTextView barChartHeaderLabel;

    @BindView(R.id.table_header_label) PrimaryTextView tableHeaderLabel;
    @BindView(R.id.table_label_1) PrimaryTextView tableLabel1;
    @BindView(R.id.table_label_2) PrimaryTextView tableLabel2;
    @BindView(R.id.table_label_3) PrimaryTextView tableLabel3;
    @BindView(R.id.table_label_4) PrimaryTextView tableLabel4;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.switch_table_header_listener_area) RelativeLayout switchTableHeaderListenerArea;
    @BindView(R.id.more_six_month_label) PrimaryTextView moreSixMonthLabel;

    private String symbol;
    private QuoteHistoricalPresenter presenter;
    private HistoricalAdapter adapter;
    private LineGraphFragment lineGraphFragment;
    private BarChartFragment barChartFragment;
    /**
     * Product type set by renderStock; every label method calls equals on it, so it must be set
     * before any of them run.
     */
    private String productType;
    private SummaryView listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quote_historical, container, false);
        ButterKnife.bind(this,view);

        presenter = new QuoteHistoricalPresenter(this, this);
        // Both chart fragments are declared in the layout, so they are found by id in the child
        // fragment manager rather than added here; onSelected relies on both being present.
        lineGraphFragment = (LineGraphFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_line_chart);
        barChartFragment = (BarChartFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_bar_chart);

        swipeRefresh.setOnRefreshListener(this);
        // Turning off nested scrolling lets the table scroll together with the outer
        // NestedScrollView instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        Log.d("quotefragment","QuoteHistoricalFragment onCreateView: "+(presenter == null));
        return view;
    }

    public void renderStock(StockInfo stockInfo, String type){
        if(swipeRefresh!=null) {
            // stop the refresh indicator now and once more after a second
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            }, 1000);
            swipeRefresh.setRefreshing(false);
        }
        // Type and symbol are stored before the early return below, so a later pull to refresh can
        // reload even if the views were not yet bound.
        productType=type;
        symbol = stockInfo.getAbbrName();
        // scrollView is null until onCreateView binds the views, and presenter until it runs; in
        // that state no request is sent.
        if(scrollView==null || presenter==null) {
            return;
        }
        scrollView.scrollTo(0,0);
        presenter.requestQuoteHistorical(symbol,productType);

        Log.d("quotefragment","QuoteHistoricalFragment renderStock: "+(presenter == null));
        updateTableLabel2();
        updateMoreLabel();
    }

    @Override
    public void onSelected(ForeignQuote quote) {
        // A quote without data leaves the charts and table as they were.
        if(quote.getData()==null){ return ; }

        List<PriceBar> data = new ArrayList<>();
        List<PriceBar> barData = new ArrayList<>();
        List<HistoricalItem> tableItems = new ArrayList<>();
        for(PriceBar o: quote.getData()){
            // The line chart and the bar chart each get their own new PriceBar built from the
            // original. The table row is built from the original together with the quote's price
            // and settlement-price patterns.
            data.add(new PriceBar(o));
            barData.add(new PriceBar(o));
            tableItems.add(new HistoricalItem(o,quote.getPricePattern(),quote.getSettlementPricePattern()));
        }

        lineGraphFragment.showHistoricalChart(data,productType);
        barChartFragment.showChartData(barData);
        renderTable(tableItems);
    }

    private void renderTable(List<HistoricalItem> items) {
        // The adapter and its layout manager are created only on the first result; later results
        // replace the adapter's data, so the RecyclerView setup is done once.
        if (adapter == null) {
            adapter = new HistoricalAdapter(items,productType);
            LinearLayoutManager movLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(movLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(items,productType);
        }
        // Labels are updated only after the adapter exists, because they read its details flag.
        updateTableLabels();
        adapter.notifyDataSetChanged();
    }

    private void updateTableLabels(){
        // Example: for "Stock" with details hidden, the last two columns read Volume(K) and
        // Value(MB.); any other type shows Volume and OI; with details shown, both cases read Chg.
        // and %Chg.
        if(productType.equals("Stock")){
            if(!adapter.isShowDetails()){
                tableLabel3.setText("Volume(K)");
                tableLabel4.setText("Value(MB.)");
            }else{
                tableLabel3.setText("Chg.");
                tableLabel4.setText("%Chg.");
            }
        }else {
            if(!adapter.isShowDetails()){
                tableLabel3.setText("Volume");
                tableLabel4.setText("OI");
            }else{
                tableLabel3.setText("Chg.");
                tableLabel4.setText("%Chg.");
            }
        }
    }

    private void updateTableLabel2(){
        // Only the type "Stock" is labelled Close; every other type reads Settle.
        if(!productType.equals("Stock")){
            tableLabel2.setText("Settle");
        }
        else {
            tableLabel2.setText("Close");
        }
    }
    private void updateMoreLabel(){
        if(productType.equals("Stock")){
            moreSixMonthLabel.setText("Historical Trading (6 Months)");
        }
        else {
            moreSixMonthLabel.setText("Historical Trading (More)");
        }
    }

    public void setListener(SummaryView listener){
        this.listener = listener;
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if(visible) {
            Log.d("Tracking", "Qoute::Historical");
            Tracker.trackScreen("Quote::Historical");
        }
    }

    @OnClick(R.id.switch_table_header_listener_area)
    public void onSwitchHeaderClick() {
        // Before the first result there is no adapter, so the tap does nothing.
        if(adapter == null) {
            return ;
        }
        // Flipping the flag and then relabelling and redrawing keeps the headers in step with the
        // columns the adapter shows.
        adapter.setShowDetails(!adapter.isShowDetails());
        updateTableLabels();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.view_more_trading_details_btn)
    public void onViewMoreTradingDetailClick() {
        if(adapter == null || adapter.getItems() == null) {
            return ;
        }
        Gson gson = new Gson();
        // The current table rows are serialized to JSON so they can be passed to the detail screen
        // along with the product type.
        String json = gson.toJson(adapter.getItems());

        Navigator.openHistoricalDetail(getActivity(), json,productType);
        Tracker.trackEvent("Quote","Clicked-Historical",symbol);
    }

    @Override
    public void onRefresh() {
        Log.d("refresh", "onRefresh: QuoteHistoricalFragment ");
        Tracker.trackScreen("Quote::Historical");
        // Reload happens only when a listener is set and a non-empty symbol has been received;
        // otherwise nothing is done here.
        if(listener !=null && symbol!=null){
            if(symbol.length()<=0) return;
            listener.reloadQuote(symbol);
        }
    }
}
