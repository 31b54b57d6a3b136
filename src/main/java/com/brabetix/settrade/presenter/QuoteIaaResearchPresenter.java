/*
 * Loads research data for a stock through the ApiManager singleton: the consensus for a symbol, a
 * research list for a symbol and a consensus readme text. Each result comes back through a
 * SymbolListener method and goes to its own view call: showDetail, showList or showMessage. Every
 * callback first checks that the view is still set.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.QuoteIaaResearchFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.SymbolListener;
import com.brabetix.settrade.models.NewsItem2;
import com.brabetix.settrade.models.response.ConsensusResponse;
import com.brabetix.settrade.views.PortfolioView;

import java.util.List;

public class QuoteIaaResearchPresenter extends BasePresenter<QuoteIaaResearchFragment, PortfolioView>
        implements SymbolListener {

    public QuoteIaaResearchPresenter(QuoteIaaResearchFragment fragment, PortfolioView view) {
        super(fragment, view);
    }

    public void requestConsensusReadMe() {
        // The readme request takes no symbol, unlike the consensus and research requests.
        ApiManager.getInstance().loadConsensusReadme(fragment, this);
    }


    @Override
    public void showConsensus(ConsensusResponse newValue) {
        // The same guard appears in all three callbacks, so results that arrive after the view is
        // cleared are dropped.
        if (view == null) return;
        view.showDetail(newValue);
    }

    @Override
    public void showConsensusReadme(String newValue) {
        if (view == null) return;
        view.showMessage(newValue);
    }

    @Override
    public void showResearch(List<NewsItem2> newValue) {
        if (view == null) return;
        view.showList(newValue);
    }

    public void requestConsensus(String symbol) {
        // Calls loadStockConsensus with the same symbol that requestIaaResearchDetail uses.
        ApiManager.getInstance().loadStockConsensus(symbol, fragment, this);
    }

    public void requestIaaResearchDetail(String symbol) {
        // Research items come back through showResearch and are shown as a list.
        ApiManager.getInstance().loadStockResearch(symbol, fragment, this);
    }
}
