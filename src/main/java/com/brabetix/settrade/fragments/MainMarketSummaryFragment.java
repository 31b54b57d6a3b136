/*
 * Shows the market summary page. On view creation it asks the presenter for the product list. The
 * presenter answers through the MarketSummaryListener callbacks: onProductListLoaded picks the
 * first product and requests its market data, and onMarketDataLoaded fills the index header, the
 * statistics list, the investor list and the world-market child. Choosing a product from the
 * popup, pulling to refresh, or becoming visible all go through onProductSelected. That method
 * either requests market data for a market or index, or switches to the Tfex child view.
 * productList, selectedProduct, priceInfoList and currentMarket carry state between these
 * callbacks, and a progress dialog covers each request until hideLoading runs.
 */
package com.brabetix.settrade.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.InvestorAdapter;
import com.brabetix.settrade.adapters.MarketStatisticsAdapter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.dialogs.ProductPopupDialog;
import com.brabetix.settrade.models.InvestorSummary2;
import com.brabetix.settrade.models.InvestorType2;
import com.brabetix.settrade.models.MarketSummary;
import com.brabetix.settrade.models.PriceInfo;
import com.brabetix.settrade.models.ReportBundle;
import com.brabetix.settrade.models.StockFundamentals;
import com.brabetix.settrade.models.SymbolInfo;
import com.brabetix.settrade.presenter.MainMarketSummaryPresenter;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.views.MarketSummaryListener;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.ViewGroupHeaderMarketSum;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the swipe listener so pull-to-refresh reaches onRefresh, and MarketSummaryListener so
 * the presenter can deliver product lists, market data, messages and popup requests back here.
 */
public class MainMarketSummaryFragment extends ProgressDialogFragment implements SwipeRefreshLayout.OnRefreshListener, MarketSummaryListener {
    private static final String TAG = MainMarketSummaryFragment.class.getName();

    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.groupViewHeader) ViewGroupHeaderMarketSum groupViewHeader;
    @BindView(R.id.list_investor) RecyclerView recyclerInvestor;
    @BindView(R.id.list_static) RecyclerView recyclerStatic;

    @BindView(R.id.market_static_date) PrimaryTextView marketStaticDate;
    @BindView(R.id.trading_info_date) PrimaryTextView tradingInfoDate;
    @BindView(R.id.market_static) PrimaryTextView marketStatic;
    @BindView(R.id.tradind_info) PrimaryTextView tradindInfo;
    @BindView(R.id.total_value) PrimaryTextView totalValue;
    @BindView(R.id.web_view) WebView webView;

    @BindView(R.id.summary_of_sales_each_day_item) LinearLayout summaryOfSalesEachDayItem;
    @BindView(R.id.key_market_statistics_item) LinearLayout keyMarketStatisticsItem;

    /* view for Live Graph*/
    private LineGraphFragment lineGraphFragment;

    /* view for Tfex Data*/
    private MarketTfexFragment marketTfexFragment;

    /* view for Foreign Market Data*/
    private ForeignMarketFragment foreignMarketFragment;


    // data
    private MainMarketSummaryPresenter presenter;
    /**
     * Stays null until onProductListLoaded runs, so the popup cannot open before then; popup click
     * positions index straight into this list.
     */
    private List<SymbolInfo> productList;
    /**
     * Product that refreshData replays; while null, refreshing does nothing.
     */
    private SymbolInfo selectedProduct;
    /**
     * Reset to an empty list in setupRecyclerViews and replaced by the index list of each loaded
     * market; onProductSelected returns early while it is empty, so product switching needs one
     * completed market load first.
     */
    private List<PriceInfo> priceInfoList;
    private InvestorAdapter investorAdapter;
    /**
     * Created lazily by the first showLoading and reused afterwards.
     */
    private ProgressDialog progressDialog;
    /**
     * Built once on the first popup request, from whatever productList held at that time.
     */
    private ProductPopupDialog productDialog;
    /**
     * Holds the first product's name for the first request, then the market display name from each
     * bound summary.
     */
    private String currentMarket;

    public static MainMarketSummaryFragment newInstance() {
        return new MainMarketSummaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_market_summary, container, false);
        // Views are bound before the presenter is created, and the presenter exists before
        // onViewCreated, whose setupRecyclerViews checks it.
        ButterKnife.bind(this, view);
        presenter = new MainMarketSummaryPresenter(this, this);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(this);
        nestedScrollView.setFillViewport(true);
        nestedScrollView.setSmoothScrollingEnabled(true);
        recyclerStatic.setNestedScrollingEnabled(false);
        recyclerInvestor.setNestedScrollingEnabled(false);
        // Child fragments are looked up by container id and may be null; showIndexView and
        // showTfexView check each one before touching its view.
        lineGraphFragment = (LineGraphFragment) getChildFragmentManager().findFragmentById(R.id.stock_real_time_graph_fragment);
        marketTfexFragment = (MarketTfexFragment) getChildFragmentManager().findFragmentById(R.id.market_tfex_fragment);
        foreignMarketFragment = (ForeignMarketFragment) getChildFragmentManager().findFragmentById(R.id.world_market_fragment);
        setupRecyclerViews();
        // Index mode is the starting layout: the index sections are visible and the Tfex child is
        // hidden.
        showIndexView();

        setupWebView();

        groupViewHeader.setDropDownListener(this);
        // Starts the chain: product list, then onProductListLoaded, then requestMarketData, then
        // onMarketDataLoaded, which dismisses this dialog.
        showLoading();
        presenter.requestProductList();
    }

    // show Index Data
    private void updateIndexHeader(PriceInfo pi, boolean clickFromDropDown) {
        // Without the header or the graph child there is nothing to update, so the index is
        // skipped.
        if (groupViewHeader == null || lineGraphFragment == null) {
            return;
        }
        // All sections of market status
        if (clickFromDropDown) {
            groupViewHeader.hideGainerLoser();
        } else {
            groupViewHeader.showGainerLoser();
        }
        lineGraphFragment.loadData(pi.getIndexDisplayName(), LineGraphFragment.DataSourceType.INDEX);
        groupViewHeader.setTypeMarket(pi.getIndexDisplayName());
        // Total volume is divided by 10,000,000 before display, e.g. 25,000,000 becomes 2.5.
        double volume = pi.getTotalVolume() / 10_000_000.0;
        groupViewHeader.updateChangeValue(pi.getChange(), pi.getPercent_change(), volume, true);
        groupViewHeader.updateLastedValue(pi.getLast(), pi.getChange(), volume, pi.getPercent_change(), true);
        groupViewHeader.updateTotalValue(pi.getTotalValue().doubleValue(), true);
        groupViewHeader.updateHighValue(pi.getHigh().doubleValue(), true);
        groupViewHeader.updateLowValue(pi.getLow().doubleValue(), true);
    }

    // Bind data for MarketSummary
    private void bindMarketSummary(MarketSummary account, String clickDropDown) {
        // Nothing is bound while the product list is empty.
        if (productList.size() <= 0) {
            return;
        }
        currentMarket = account.getMarketDisplayName();
        String tradindInfo1 = getString(R.string.market_trading_information, currentMarket);
        String marketStatic1 = getString(R.string.market_static, currentMarket);
        tradindInfo.setText(tradindInfo1);
        marketStatic.setText(marketStatic1);
        int pos = 0;
        priceInfoList = account.getIndex();
        // A non-empty name means a specific index was requested; null or "" means a market-level
        // load, which shows the first index.
        boolean clickFromDropDown = clickDropDown != null && clickDropDown.length() > 0;
        if (clickFromDropDown) {
            pos = findPriceInfoIndex(clickDropDown, priceInfoList);
            // When no index matches, findPriceInfoIndex returns -1 and the header keeps its
            // previous index, but the status fields below are still refreshed.
            if (pos >= 0) {
                updateIndexHeader(priceInfoList.get(pos), true);
            }
        } else {
            updateIndexHeader(priceInfoList.get(0), false);
        }

        // All sections of market status
        groupViewHeader.setDateTime(account.getDatetime());
        groupViewHeader.setMarketStatus(account.getMarketStatus());
        groupViewHeader.setLoserValue(account.getLoserAmount());
        groupViewHeader.setUnChangeValue(account.getUnchangeAmount());
        groupViewHeader.setGainerValue(account.getGainerAmount());
    }

    // find index of PriceInfoList
    private int findPriceInfoIndex(String name, List<PriceInfo> priceInfoList) {
        // Stays -1 when no name matches; with duplicate names the first match wins.
        int pos = -1;
        for (int index = 0; index < priceInfoList.size(); index++) {
            boolean isSame = priceInfoList.get(index).getIndexDisplayName().equals(name);
            if (isSame) {
                pos = index;
                break;
            }
        }
        return pos;
    }

    private void bindMarketStatistics(StockFundamentals stockFundamentals) {
        marketStaticDate.setText(DateFormatter.formatDate(stockFundamentals.getAsofDate()));

        // A new adapter on every load replaces the previous rows instead of appending to them.
        MarketStatisticsAdapter adapter = new MarketStatisticsAdapter();
        // Passing 1,000,000,000 as the unit scales the value to match the "B.Baht" row label.
        String marketCap = NumberFormatter2.formatValue(stockFundamentals.getMarketCapPerUnit(1_000_000_000L).doubleValue());
        String turnOverRatio = NumberFormatter2.formatValue(stockFundamentals.getTurnoverRatio().doubleValue());

        adapter.addItem("Market Cap. (B.Baht)", marketCap);
        adapter.addItem("Turnover Ratio (YTD)", turnOverRatio);
        adapter.addItem("P/E (X)", NumberFormatter2.formatValue(stockFundamentals.getPeRatio().doubleValue()));
        adapter.addItem("P/BV (X)", NumberFormatter2.formatValue(stockFundamentals.getPbvRatio().doubleValue()));
        adapter.addItem("Market Yield (%)", NumberFormatter2.formatValue(stockFundamentals.getDividendYield().doubleValue()));
        recyclerStatic.setAdapter(adapter);
    }

    private void bindInvestorSummary(InvestorSummary2 investorSummary) {
        tradingInfoDate.setText(DateFormatter.formatDate(investorSummary.getAsofDate()));

        List<InvestorType2> investors = investorSummary.getInvestors();
        // The adapter is rebuilt for each load from the new investor list.
        investorAdapter = new InvestorAdapter(investors);
        recyclerInvestor.setAdapter(investorAdapter);
        // The total is divided by a million before formatting, e.g. 3,450,000,000 becomes 3450.0.
        double equinoxvalue = investorSummary.getTotalValue() / 1e6;
        String value = NumberFormatter2.formatValue(equinoxvalue);
        totalValue.setText(value);
    }


    private void renderWorldMarket() {
        Log.d("foreign", "renderWorldMarket: ");
        // Runs after every market data load, so the world-market child reloads on each refresh.
        foreignMarketFragment.loadData();
    }

    // show Tfex Data
    private void showTfexView() {
        // Tfex mode hides the index header, the daily sales summary and the key statistics.
        groupViewHeader.setVisibleIndex(View.GONE);
        summaryOfSalesEachDayItem.setVisibility(View.GONE);
        keyMarketStatisticsItem.setVisibility(View.GONE);
        // The Tfex child is shown, loaded and the loading dialog dismissed only when both child
        // views exist.
        if (lineGraphFragment != null && lineGraphFragment.getView() != null) {
            lineGraphFragment.getView().setVisibility(View.GONE);
            if (marketTfexFragment != null && marketTfexFragment.getView() != null) {
                marketTfexFragment.getView().setVisibility(View.VISIBLE);
                marketTfexFragment.loadData();
                // Tfex data involves no presenter round trip here, so loading is dismissed as soon
                // as the child starts loading.
                hideLoading();
            }
        }
    }

    // show Index Data
    private void showIndexView() {
        // Reverses showTfexView; the Tfex child is hidden only when the graph view also exists.
        groupViewHeader.setVisibleIndex(View.VISIBLE);
        summaryOfSalesEachDayItem.setVisibility(View.VISIBLE);
        keyMarketStatisticsItem.setVisibility(View.VISIBLE);
        if (lineGraphFragment != null && lineGraphFragment.getView() != null) {
            lineGraphFragment.getView().setVisibility(View.VISIBLE);
            if (marketTfexFragment != null && marketTfexFragment.getView() != null) {
                marketTfexFragment.getView().setVisibility(View.GONE);
            }

        }
    }

    private void showLoading() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.showProgress(getActivity());
        } else {
            progressDialog.show();
        }
    }

    private void hideLoading() {
        // Before the first showLoading there is no dialog, and the swipe indicator is left as it
        // is.
        if (progressDialog == null)
            return;

        progressDialog.dismiss();
        // Also stops the swipe spinner, so pull-to-refresh ends after both data and error
        // messages.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void showProductPopup() {
        // The popup cannot open until the product list has arrived.
        if (productList == null) {
            return;
        }
        if (productDialog == null) {
            productDialog = new ProductPopupDialog(getActivity(), "Market", productList);
            productDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Storing the choice lets refreshData repeat it later.
                    selectedProduct = productList.get(position);
                    onProductSelected(selectedProduct);
                    productDialog.dismiss();
                }
            });
        }

        productDialog.show();
    }


    public void onProductSelected(SymbolInfo product) {
        String type = product.getType();
        showLoading();
        // Market and index switching need priceInfoList from an earlier load.
        if (priceInfoList == null || priceInfoList.size() <= 0) {
            return;
        }
        if (presenter == null) {
            return;
        }
        switch (type) {
            // "market" requests the whole market with no index name, so bindMarketSummary shows
            // its first index.
            case "market":
                showIndexView();
                openMarketDetail(product.getName(), null);
                break;
            // "index" requests the parent market with the index name, so the response takes the
            // dropdown branch and shows that index.
            case "index":
                showIndexView();
                openMarketDetail(product.getMarketName(), product.getName());
                break;
            // "tfex" makes no presenter request; it only switches views and sets the header title.
            case "tfex":
                showTfexView();
                groupViewHeader.showGainerLoser();
                groupViewHeader.setTypeMarket(product.getName());
                Tracker.trackEvent("Market", "MainList", type);
                break;
        }
    }

    @Override
    public void onMarketDataLoaded(ReportBundle marketData, String clickDropDown) {
        // Loading is dismissed first, then the summary, statistics and investor sections are bound
        // in turn.
        hideLoading();
        bindMarketSummary(marketData.getAccount(), clickDropDown);
        bindMarketStatistics(marketData.getDetail());
        bindInvestorSummary(marketData.getInvestorSummary());
        renderWorldMarket();
    }

    @Override
    public void showMessage(String message, String detail) {
        hideLoading();
        DialogUtils.showAlert(getActivity(), message, detail);
    }

    @Override
    public void onProductListLoaded(List<SymbolInfo> productList) {
        // Kept even when empty or when the presenter is missing, so the popup still has a list.
        this.productList = productList;
        if (presenter == null) {
            return;
        }
        if (this.productList.size() <= 0) {
            return;
        }

        // The first product is the default; a null index name makes the response take the
        // market-level branch.
        selectedProduct = this.productList.get(0);
        currentMarket = this.productList.get(0).getName();
        presenter.requestMarketData(currentMarket, null);
    }

    private void openMarketDetail(String marketSymbol, String indexName) {
        presenter.requestMarketData(marketSymbol, indexName);
        // Tracked under the index name when one is given, otherwise under the market symbol.
        Tracker.trackEvent("Market", "MainList", indexName != null ? indexName : marketSymbol);
    }


    public void setupRecyclerViews() {
        // Only runs once onCreateView has created the presenter.
        if (presenter == null) {
            return;
        }
        priceInfoList = new ArrayList<>();
        // Both lists are vertical and not reversed.
        LinearLayoutManager layoutManagerInvestor = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager layoutManagerStatic = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        recyclerInvestor.setLayoutManager(layoutManagerInvestor);
        recyclerStatic.setLayoutManager(layoutManagerStatic);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it is tracked and refreshed; the refresh is skipped
        // until a product is selected.
        if (isVisibleToUser) {
            Tracker.trackScreen("Market::Summary");
            refreshData();
        }
    }

    public void setupWebView() {
        // JavaScript is enabled, and the custom client keeps link navigation inside this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InAppWebViewClient());
        // The fixed-width default font size comes from a dimension resource, in pixels.
        int minimumFontSize = getContext().getResources()
                .getDimensionPixelSize(R.dimen.font_secondary_size);
        webView.getSettings().setDefaultFixedFontSize(minimumFontSize);
        // The page address is a fixed base joined with a string resource.
        String urlString = "https://www.trading-portal.example/" + getContext().getString(R.string.web_view_url);
        webView.loadUrl(urlString);
    }

    @Override
    public void onProductPopupRequest() {
        showProductPopup();
    }

    @Override
    public void onRefresh() {
        Tracker.trackScreen("Market::Summary");
        refreshData();
    }

    public void refreshData() {
        Log.d("market", "refreshData: " + currentMarket);
        if (selectedProduct != null) {
            showLoading();
            // The reload runs 200 ms later on the main thread and is dropped if the fragment is no
            // longer resumed by then.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isResumed()) {
                        // Times how long onProductSelected takes to run synchronously on the main
                        // thread.
                        long start = System.currentTimeMillis();
                        onProductSelected(selectedProduct);
                        Log.d("market", "doResumeFragment in " + (System.currentTimeMillis() - start) + " ms.");
                    }
                }
            }, 200);
        }
    }

    /**
     * Returning false lets the WebView load every requested URL itself instead of handing it to
     * another app.
     */
    public class InAppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }


}
