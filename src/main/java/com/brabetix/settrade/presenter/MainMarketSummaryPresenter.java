package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.MainMarketSummaryFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.NamedListListener;
import com.brabetix.settrade.net.callbacks.WatchListListener;
import com.brabetix.settrade.models.ReportBundle;
import com.brabetix.settrade.models.SymbolInfo;
import com.brabetix.settrade.views.MarketSummaryListener;

import java.util.List;

/**
 * Loads the main market summary: the product list, plus the overview of a market or of one of
 * its indices.
 */
public class MainMarketSummaryPresenter extends BasePresenter<MainMarketSummaryFragment, MarketSummaryListener>
        implements WatchListListener, NamedListListener {

    public MainMarketSummaryPresenter(MainMarketSummaryFragment fragment, MarketSummaryListener view) {
        super(fragment, view);
    }

    public void requestProductList() {
        ApiManager.getInstance().loadProducts(fragment, this);
    }

    @Override
    public void showMarketOverview(ReportBundle newValue, String indexName) {
        if (view == null) return;
        // indexName is passed back with the bundle so the view can tell the lists apart.
        view.onMarketDataLoaded(newValue, indexName);
    }

    public void requestMarketData(String market, String indexName) {
        ApiManager.getInstance().loadMarketOverview(market, indexName, fragment, this);
    }

    @Override
    public void showProducts(List<SymbolInfo> newValue) {
        if (view == null) return;
        // A null view drops the product list.
        view.onProductListLoaded(newValue);
    }
}
