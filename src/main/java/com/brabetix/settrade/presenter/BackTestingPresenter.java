/*
 * Runs a back test and turns the returned summary into view rows for a back-testing fragment,
 * which also serves as its view. requestBackTest records the dates and asset type, then hands a
 * RecurringOrder to ApiManager with this presenter as listener; showSummary later reads those
 * fields to label and show the results. load asks ApiManager for the read-me, passing this
 * presenter as the listener for showBacktestingReadme. Errors go through the base message handler
 * before the view is emptied.
 */
package com.brabetix.settrade.presenter;

import android.util.Log;

import com.brabetix.settrade.fragments.BackTestingFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.SummaryListener;
import com.brabetix.settrade.models.InfoItem;
import com.brabetix.settrade.models.ProfitLossEntry;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.models.request.RecurringOrder;
import com.brabetix.settrade.models.response.StockSummary;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.views.MainView;

import java.util.ArrayList;
import java.util.List;

public class BackTestingPresenter extends BasePresenter<BackTestingFragment, MainView> implements SummaryListener {

    private List<ProfitLossEntry> rows = new ArrayList<>();
    private String startDate;
    private String endDate;
    /**
     * Set by requestBackTest; showSummary compares it to "Fund", so a back test must be requested
     * before a summary arrives.
     */
    private String selectedAssetType;

    public BackTestingPresenter(BackTestingFragment backTestingFragment) {
        super(backTestingFragment, backTestingFragment);
    }

    public void load() {
        ApiManager.getInstance().loadBacktestingReadme(fragment, this);
    }

    @Override
    public void showSummary(StockSummary summaryResponse) {

        // Four label and value rows: transaction count as a plain number, volume through
        // formatWhole, cost and average cost through formatValue.
        InfoItem labelOfChildSummary1 = new InfoItem();
        labelOfChildSummary1.setValue(String.valueOf(summaryResponse.getTotalTransaction()));

        InfoItem labelOfChildSummary2 = new InfoItem();
        labelOfChildSummary2.setValue(NumberFormatter2.formatWhole(summaryResponse.getTotalVolume()));

        InfoItem labelOfChildSummary3 = new InfoItem();
        labelOfChildSummary3.setValue(NumberFormatter2.formatValue(summaryResponse.getCostAmount()));

        InfoItem labelOfChildSummary4 = new InfoItem();
        labelOfChildSummary4.setValue(NumberFormatter2.formatValue(summaryResponse.getAvgCostPerShare()));

        labelOfChildSummary1.setLabel("Total Number of Transaction");
        labelOfChildSummary3.setLabel("Cost Amount (Baht)");
        // Only the exact string "Fund" switches the volume and average-cost labels to units; any
        // other asset type uses shares.
        if (selectedAssetType.equals("Fund")) {
            labelOfChildSummary2.setLabel("Total Volume (Unit)");
            labelOfChildSummary4.setLabel("Average Cost per Unit (Baht)");
        } else {
            labelOfChildSummary2.setLabel("Total Volume (Shares)");
            labelOfChildSummary4.setLabel("Average Cost per Share (Baht)");
        }

        List<InfoItem> list = new ArrayList<>();
        list.add(labelOfChildSummary1);
        list.add(labelOfChildSummary2);
        list.add(labelOfChildSummary3);
        list.add(labelOfChildSummary4);

        // With zero transactions the rows are built but never shown; only the no-info state is
        // shown.
        if (summaryResponse.getTotalTransaction() == 0) {
            this.view.showNoInfo();
        } else {
            this.view.showList(list);
            this.view.showDetail(summaryResponse, selectedAssetType);
            this.view.showResults(summaryResponse.getProfitLossTable(), startDate, endDate);
        }
        // Runs after either branch, just as onResult calls it after an error.
        this.view.showEmpty();
    }

    @Override
    public void onResult(PolicyError errorPolicy) {
        // Shows the error's title and message first, then empties the view.
        super.onResult(errorPolicy);
        this.view.showEmpty();
    }

    @Override
    public void showBacktestingReadme(String readme) {
        this.view.showError(readme);
    }

    public void requestBackTest(String stockName, double budget, String startDate, String endDate, String assetType) {
        this.startDate = startDate;
        this.endDate = endDate;
        // The dates and asset type are stored before the request so showSummary can use them when
        // the result returns.
        this.selectedAssetType = assetType;
        RecurringOrder recurringOrder = new RecurringOrder(stockName, budget, startDate, endDate, assetType);
        Log.d("backtesting", "getBackTestingResult: ");
        ApiManager.getInstance().runBacktest(recurringOrder, fragment, this);
    }
}
