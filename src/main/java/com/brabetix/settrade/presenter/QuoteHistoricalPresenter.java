package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.QuoteHistoricalFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.ReportListener;
import com.brabetix.settrade.models.response.ForeignQuote;
import com.brabetix.settrade.views.SelectionListener;

/**
 * Loads historical quotes for a symbol and passes them to the selection view.
 */
public class QuoteHistoricalPresenter extends BasePresenter<QuoteHistoricalFragment, SelectionListener>
        implements ReportListener {

    public QuoteHistoricalPresenter(QuoteHistoricalFragment fragment, SelectionListener view) {
        super(fragment, view);
    }

    @Override
    public void showHistorical(ForeignQuote newValue) {
        if(view == null) return;
        // Null data shows a message but still reaches onSelected, so the view must handle null
        // data.
        if(newValue.getData() == null) {
            fragment.showMessage("Quote historical failed", "Data is null");
        }
        view.onSelected(newValue);
    }

    public void requestQuoteHistorical(String symbol, String marketCode) {
        // Only the exact, case-sensitive "Stock" loads the stock history. Any other market code
        // loads the series history with the same arguments. A null marketCode throws.
        if (!marketCode.equals("Stock")) {
            ApiManager.getInstance().loadSeriesHistorical(symbol, fragment, this);
            return;
        }
        ApiManager.getInstance().loadStockHistorical(symbol, fragment, this);
    }
}
