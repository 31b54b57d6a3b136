/*
 * Requests statistics, financial data and reports for a product id through the ApiManager
 * singleton, passing this presenter as the listener. The matching callbacks forward results to the
 * account view. Financial data goes to the filtered list with its as-of date, and reports go to
 * the account list. The fundamentals are turned into ten labelled, formatted rows, then shown with
 * their as-of date and two factsheet links.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.QuoteStatisticsFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.models.DatedDataResponse;
import com.brabetix.settrade.models.InfoItem;
import com.brabetix.settrade.models.ReportsResponse;
import com.brabetix.settrade.models.StockFundamentals;
import com.brabetix.settrade.net.callbacks.TradeListener;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.views.AccountView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for quote statistics. It turns fundamentals into labelled rows and passes the
 * financial data and reports to the account view.
 */
public class QuoteStatisticsPresenter extends BasePresenter<QuoteStatisticsFragment, AccountView> implements
        TradeListener {


    public QuoteStatisticsPresenter(QuoteStatisticsFragment fragment, AccountView accountView) {
        super(fragment, accountView);
    }

    @Override
    public void showStockFinancial(DatedDataResponse financial) {
        if(view==null) return;
        view.showFilteredItems(financial.getData());
        view.showMessage(financial.getAsofDate());
    }

    @Override
    public void showStockReport(ReportsResponse reportsResponse) {
        view.showAccounts(reportsResponse.getReports());
    }

    @Override
    public void showStockStatistics(StockFundamentals fundamentals) {
        // Each statistic becomes its own InfoItem with a display label and a value that is already
        // formatted, so the view receives strings, not numbers.
        InfoItem marketCap = new InfoItem();
        marketCap.setLabel("Market Cap. (M.Baht)");
        // Market cap is requested per unit of 1,000,000 to match the millions in the label.
        marketCap.setValue(NumberFormatter2.formatZeroAsTwoDecimals(fundamentals.getMarketCapPerUnit(1000000L)));

        InfoItem par = new InfoItem();
        // The par label carries the currency reported by the fundamentals, as "Par (" plus that
        // currency plus ")".
        par.setLabel("Par (" + fundamentals.getParCurrency() + ")");
        par.setValue(NumberFormatter2.formatValue(fundamentals.getPar()));

        InfoItem pe = new InfoItem();
        pe.setLabel("P/E (Times)");
        // Ratios, yield, turnover and the 52-week range use formatZeroAsTwoDecimals, par uses
        // formatValue and the two NVDR volumes use formatWhole.
        pe.setValue(NumberFormatter2.formatZeroAsTwoDecimals(fundamentals.getPeRatio()));

        InfoItem peBV = new InfoItem();
        peBV.setLabel("P/BV (Times)");
        peBV.setValue(NumberFormatter2.formatZeroAsTwoDecimals(fundamentals.getPbvRatio()));

        InfoItem dvYield = new InfoItem();
        dvYield.setLabel("Dividend Yield (%)");
        dvYield.setValue(NumberFormatter2.formatZeroAsTwoDecimals(fundamentals.getDividendYield()));

        InfoItem turnOver = new InfoItem();
        turnOver.setLabel("Turnover Ratio (%)");
        turnOver.setValue(NumberFormatter2.formatZeroAsTwoDecimals(fundamentals.getTurnoverRatio()));

        InfoItem high52w = new InfoItem();
        high52w.setLabel("52W High");
        high52w.setValue(NumberFormatter2.formatZeroAsTwoDecimals(fundamentals.getHigh52w()));

        InfoItem low52w = new InfoItem();
        low52w.setLabel("52W Low");
        low52w.setValue(NumberFormatter2.formatZeroAsTwoDecimals(fundamentals.getLow52w()));

        InfoItem nvdrBuyVolume = new InfoItem();
        nvdrBuyVolume.setLabel("NVDR Buy Volume");
        nvdrBuyVolume.setValue(NumberFormatter2.formatWhole(fundamentals.getNvdrBuyVolume()));

        InfoItem nvdrSellVolume = new InfoItem();
        nvdrSellVolume.setLabel("NVDR Sell Volume");
        nvdrSellVolume.setValue(NumberFormatter2.formatWhole(fundamentals.getNvdrSellVolume()));

        // Rows are added in a fixed order, from market cap to NVDR sell volume, and the list
        // reaches the view in that order.
        List<InfoItem> result = new ArrayList<>();
        result.add(marketCap);
        result.add(par);
        result.add(pe);
        result.add(peBV);
        result.add(dvYield);
        result.add(turnOver);
        result.add(high52w);
        result.add(low52w);
        result.add(nvdrBuyVolume);
        result.add(nvdrSellVolume);

        view.showItems(result);
        // The as-of date goes to showError2, and the factsheet links go to showResult with the
        // Thai link first and the English link second.
        view.showError2(fundamentals.getAsofDate());
        view.showResult(fundamentals.getFactsheetLinkTh(), fundamentals.getFactsheetLinkEn());
    }

    /**
     * Each load method starts one request for the product id with the fragment and this presenter.
     * The result returns through the matching show callback.
     */
    public void loadStatistics(String productId) {
        ApiManager.getInstance().loadStockStatistics(productId, fragment, this);
    }

    public void loadFinancial(String productId) {
        ApiManager.getInstance().loadStockFinancial(productId, fragment, this);
    }

    public void loadReports(String productId) {
        ApiManager.getInstance().loadStockReport(productId, fragment, this);
    }


}
