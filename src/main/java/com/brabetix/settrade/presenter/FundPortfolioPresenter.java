/*
 * Fetches a fund's asset allocation and its top investments for one symbol through the ApiManager
 * singleton, with this presenter as the QuoteListener. Each result is passed directly to the
 * matching render method of PortfolioView2. The two requests are sent separately, and each fills
 * only its own part of the view.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.FundPortfolioFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.QuoteListener;
import com.brabetix.settrade.models.AssetAllocation;
import com.brabetix.settrade.models.DatedSeries;
import com.brabetix.settrade.views.PortfolioView2;

public class FundPortfolioPresenter extends BasePresenter<FundPortfolioFragment, PortfolioView2>
        implements QuoteListener {

    public FundPortfolioPresenter(FundPortfolioFragment context, PortfolioView2 view) {
        super(context, view);
    }

    @Override
    public void showAssetAllocation(AssetAllocation newValue) {
        // Asset allocation arrives through showAssetAllocation, and top investments through
        // showTopInvestments.
        view.renderAllocation(newValue);
    }

    @Override
    public void showTopInvestments(DatedSeries newValue) {
        // Like showAssetAllocation, this needs a non-null view when the result arrives, because no
        // check is made.
        view.renderTopInvestment(newValue);
    }

    public void requestFundPortfolio(String symbol) {
        // Only the allocation is requested here, so top investments need their own
        // requestTopInvestment call.
        ApiManager.getInstance().loadFundAssetAllocation(symbol, fragment, this);
    }

    public void requestTopInvestment(String symbol) {
        // Calls loadFundTopInvestments with the same arguments that requestFundPortfolio uses.
        ApiManager.getInstance().loadFundTopInvestments(symbol, fragment, this);
    }
}
