/*
 * Builds two TFEX market tables for a view. The summary table holds futures and options volume and
 * open interest, and the dealing table holds buy, sell and net contracts by investor type. Both
 * data sets are requested through the ApiManager singleton, with this presenter as the
 * AccountListener. Each callback turns its model into TableRow lists, joins the sections in a
 * fixed order and passes them to the view with formatted totals or a date.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.MarketTfexFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.AccountListener;
import com.brabetix.settrade.models.DerivativesSummary;
import com.brabetix.settrade.models.InvestorSummary;
import com.brabetix.settrade.models.InvestorType;
import com.brabetix.settrade.models.MarketListItem;
import com.brabetix.settrade.models.OptionsStats;
import com.brabetix.settrade.models.TableRow;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.views.MarketTfexView;

import java.util.ArrayList;
import java.util.List;

public class MarketTfexPresenter extends BasePresenter<MarketTfexFragment, MarketTfexView>
        implements AccountListener {

    public MarketTfexPresenter(MarketTfexFragment fragment, MarketTfexView view) {
        super(fragment, view);
    }

    // Build futuresInvestors/callInvestors/putInvestors table section.
    private List<TableRow> buildOptionRows(String header, List<InvestorType> investorTypes) {
        List<TableRow> rows = new ArrayList<>();
        // Every section opens with a HEADER row that carries the given title and the three column
        // labels.
        rows.add(new TableRow(header, "ซื้อ", "ขาย", "สุทธิ", TableRow.RowStyle.HEADER));

        for(int i = 0; i < investorTypes.size(); i ++) {
            InvestorType e = investorTypes.get(i);
            // Only the first investor row is styled START_OF_LIST and the rest NORMAL. Buy and
            // sell contracts are formatted as whole numbers, and the net uses formatSigned with
            // true. An empty list leaves just the header row.
            if (i == 0) {
                rows.add(new TableRow(e.getTypeNameTh(),
                        NumberFormatter2.formatWhole(e.getBuyContacts()),
                        NumberFormatter2.formatWhole(e.getSellContacts()),
                        NumberFormatter2.formatSigned(e.getNetContacts(), true),
                        TableRow.RowStyle.START_OF_LIST));
            } else {
                rows.add(new TableRow(e.getTypeNameTh(),
                        NumberFormatter2.formatWhole(e.getBuyContacts()),
                        NumberFormatter2.formatWhole(e.getSellContacts()),
                        NumberFormatter2.formatSigned(e.getNetContacts(), true),
                        TableRow.RowStyle.NORMAL));
            }
        }
        return rows;
    }

    private List<TableRow> buildFuturesRows(DerivativesSummary derivativesSummary) {
        List<TableRow> rows = new ArrayList<>();

        // The totals are passed to TableRow as the model returns them, without the
        // NumberFormatter2 formatting used in the dealing rows.
        rows.add(new TableRow("Total Futures",
                derivativesSummary.getTotalFuturesVolume(),
                derivativesSummary.getTotalFuturesOi(),
                TableRow.RowStyle.HEADER));

        // getFutures() is called again on every pass and must not be null, and an empty list
        // leaves only the Total Futures row.
        for (int i = 0; i < derivativesSummary.getFutures().size(); i++) {
            // Every futures element must be a MarketListItem, or the assignment throws.
            MarketListItem e = derivativesSummary.getFutures().get(i);

            // The first contract row is styled START_OF_LIST and later ones NORMAL, the same
            // pattern as the dealing sections.
            if (i == 0) {
                rows.add(new TableRow(e.getMarketListName(),
                        e.getVolume(),
                        e.getOpenInterest(),
                        TableRow.RowStyle.START_OF_LIST));

            } else {
                rows.add(new TableRow(e.getMarketListName(),
                        e.getVolume(),
                        e.getOpenInterest(),
                        TableRow.RowStyle.NORMAL));
            }
        }
        return rows;
    }

    private List<TableRow> buildOptionsRows(DerivativesSummary derivativesSummary) {
        List<TableRow> rows = new ArrayList<>();
        // getTotalOptions() must be non-null, because all four rows read from it.
        OptionsStats stats = derivativesSummary.getTotalOptions();

        rows.add(new TableRow("Total Options",
                stats.getVolume(),
                stats.getOi(),
                TableRow.RowStyle.HEADER));

        // The options rows always come in this order: the total header, call, put, and then the
        // Put/Call row, which alone uses the DECIMAL style.
        rows.add(new TableRow("Call Options",
                stats.getCallVolume(),
                stats.getCallOi(),
                TableRow.RowStyle.START_OF_LIST));

        rows.add(new TableRow("Put Options",
                stats.getPutVolume(),
                stats.getPutOi(),
                TableRow.RowStyle.NORMAL));

        rows.add(new TableRow("Put/Call",
                stats.getVolumeRatio(),
                stats.getOiRatio(),
                TableRow.RowStyle.DECIMAL));

        return rows;
    }

    public void requestMarketTfex() {
        ApiManager.getInstance().loadTfexSummary(fragment, this);
    }

    @Override
    public void showTfexInvestorTypes(InvestorSummary investorSummary) {
        // Returns before building any rows once the view has been cleared.
        if (view == null) return;

        // Build Futures section
        List<TableRow> futuresRows = buildOptionRows("Future", investorSummary.getFuturesInvestors());

        // Build Call Option section
        List<TableRow> callRows = buildOptionRows("Call Options", investorSummary.getOptionsCallInvestors());

        // Build Put Option section
        List<TableRow> putRows = buildOptionRows("Put Options", investorSummary.getOptionsPutInvestors());

        // Combine rows
        List<TableRow> dealingRows = new ArrayList<>();
        // Sections are appended as futures, then call, then put, each with its own header. With
        // two investor types per section, that gives 3 × 3 = 9 rows.
        dealingRows.addAll(futuresRows);
        dealingRows.addAll(callRows);
        dealingRows.addAll(putRows);

        // Show dealing data to user
        view.showDealing(dealingRows, investorSummary.getAsofDate());
    }

    @Override
    public void showTfexSummary(DerivativesSummary newValue) {
        if (view == null) return;

        // Futures rows come first and options rows after, so the view gets one table. Three
        // futures contracts give 1 + 3 + 4 = 8 rows.
        List<TableRow> futureRows = buildFuturesRows(newValue);

        List<TableRow> optionsRows = buildOptionsRows(newValue);

        // Merge rows list (FUTURES input rows and OPTIONS input rows)
        List<TableRow> summaryRows = new ArrayList<>();
        summaryRows.addAll(futureRows);
        summaryRows.addAll(optionsRows);

        // Show summary data to user.
        view.showSummaryMarket(summaryRows
                , NumberFormatter2.formatWhole(newValue.getTotalVolume())
                , NumberFormatter2.formatWhole(newValue.getTotalOi())
                , newValue.getDatetime()
        );
    }

    /**
     * This request is separate from requestMarketTfex, and neither method has to run before the
     * other.
     */
    public void requestTfexInvestorType() {
        // Calls loadTfexInvestorTypes with the same arguments that requestMarketTfex uses.
        ApiManager.getInstance().loadTfexInvestorTypes(fragment, this);
    }
}
