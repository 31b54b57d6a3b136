/*
 * Loads a fund's performance figures and its historical chart for one symbol through the
 * ApiManager singleton, and acts as the QuoteListener for both requests. Performance results
 * arrive in onSymbolsLoaded and chart items in onChartLoaded, and each goes straight to the
 * PerformanceView. Nothing here ties the two requests together or makes one depend on the other.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.FundPerformanceFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.local.QuoteListener;
import com.brabetix.settrade.models.FundPerformance;
import com.brabetix.settrade.models.ItemsResponse;
import com.brabetix.settrade.views.PerformanceView;

public class FundPerformancePresenter extends BasePresenter<FundPerformanceFragment, PerformanceView>
        implements QuoteListener {

    public FundPerformancePresenter(FundPerformanceFragment context, PerformanceView view) {
        super(context, view);
    }

    @Override
    public void onChartLoaded(ItemsResponse value) {
        // The view is used without a null check, so it must still be set when a chart result comes
        // back.
        view.renderChart(value);
    }

    @Override
    public void onSymbolsLoaded(FundPerformance value) {
        view.renderPerformance(value);
    }

    public void requestFundPerformance(String symbol) {
        ApiManager.getInstance().loadFundPerformance(symbol, fragment, this);
    }

    public void requestFundHistorical(String symbol) {
        // Calls loadFundHistorical with the same symbol, fragment and listener that
        // requestFundPerformance uses.
        ApiManager.getInstance().loadFundHistorical(symbol, fragment, this);
    }
}
