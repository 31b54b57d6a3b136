/*
 * Turns price data into MPAndroidChart line data and routes intraday quotation results to a
 * ChartView. Stock, index and series quotations are requested through the ApiManager singleton,
 * with this presenter as the listener. When a session comes back to showQuotations or
 * showSeriesQuotations, a chart builder is chosen from its intermission fields. The view then
 * updates, appends or shows the chart and receives the prior price through onValueSelected. Helper
 * methods convert price bars or profit/loss entries into index-positioned entries and style them
 * as one green data set.
 */
package com.brabetix.settrade.presenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.brabetix.settrade.fragments.LineGraphFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.local.ChartDataBuilder;
import com.brabetix.settrade.local.LineChartBuilder;
import com.brabetix.settrade.local.ThresholdChartBuilder;
import com.brabetix.settrade.net.callbacks.PortfolioListener;
import com.brabetix.settrade.net.callbacks.ReportListener;
import com.brabetix.settrade.models.ProfitLossEntry;
import com.brabetix.settrade.models.PriceBar;
import com.brabetix.settrade.models.TradingSession;
import com.brabetix.settrade.models.response.ForeignQuote;
import com.brabetix.settrade.views.ChartView;

import java.util.ArrayList;
import java.util.List;

public class LineGraphPresenter extends BasePresenter<LineGraphFragment, ChartView>
        implements PortfolioListener, ReportListener {

    public LineGraphPresenter(LineGraphFragment fragment, ChartView chart) {
        super(fragment, chart);
    }

    /**
     * Each entry's x is its list index and its y the profit/loss cast to float, so values [5.0,
     * -2.5] become (0, 5) and (1, -2.5). A null list throws.
     */
    private List<Entry> toEntries(List<ProfitLossEntry> profitLossList) {
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < profitLossList.size(); i ++) {
            float y = (float) profitLossList.get(i).getProfitLoss();
            Entry entry = new Entry((float) i, y);
            list.add(entry);
        }
        return list;
    }

    /**
     * Builds one entry per bar, with x as the index and y as the close, and fills in non-positive
     * closes. A non-positive first close is plotted as it is, but it seeds lastClose with that
     * bar's prior. Any later non-positive close repeats lastClose. For example, closes [0, 0, 5]
     * with prior 8 give y values [0, 8, 5].
     */
    public List<Entry> buildEntries(List<PriceBar> priceBarList) {
        List<Entry> list = new ArrayList<>();
        // flag stays true until a positive close is seen, and it decides whether the all-zero
        // fallback below runs.
        boolean flag = true;
        float lastClose = 0;

        for (int i = 0; i < priceBarList.size(); i++) {
            float y = priceBarList.get(i).getClose();
            if (flag && y > 0) {
                flag = false;
            }

            // Once i is above 0 the i - 1 >= 0 test is always true, so every non-positive close
            // after the first takes lastClose.
            if (y <= 0 && i == 0) {
                // First index. Set next close to be prior
                lastClose = priceBarList.get(i).getPrior();

            } else if (y <= 0 && i - 1 >= 0) {
                // Set close to be the latest close
                y = lastClose;

            } else {
                // Set close normal
                lastClose = y;
            }

            // Add to list
            Entry entry = new Entry(i, y);
            list.add(entry);
        }

        // Handle case that all close are zero.
        if (flag) {
            // When no close was positive, every y is reset to the first bar's prior, which gives a
            // flat line: closes [0, 0] with prior 8 give [8, 8]. An empty input never enters this
            // loop, so get(0) is not reached.
            for (Entry entry : list) {
                entry.setY(priceBarList.get(0).getPrior());
            }
        }
        return list;
    }

    @Override
    public void showQuotations(TradingSession newValue) {
        // Nothing is drawn once the view has been cleared.
        if (view == null) return;
        // Intermission 1 started without an intermission 2
        if (newValue.getStartIntermission1() > 0 && newValue.getStartIntermission2() == 0) {
            // The threshold builder's data goes to updateChart, while the else branch sends plain
            // line data to appendChart. Both calls are tagged "STOCK".
            ThresholdChartBuilder thresholdBuilder = new ThresholdChartBuilder(newValue);
            view.updateChart(thresholdBuilder.buildLineData(), newValue, "STOCK");

        } else {
            LineChartBuilder lineBuilder = new LineChartBuilder(newValue);
            view.appendChart(lineBuilder.buildLineData(), newValue, "STOCK");
        }
        // Whichever branch ran, the view's onValueSelected then receives the session and its prior
        // price.
        view.onValueSelected(newValue, newValue.getPrior());
    }

    @Override
    public void showHistorical(ForeignQuote newValue) {
        if (view == null) {
            return;
        }
    }

    public void requestLineGraph(String symbol) {
        ApiManager.getInstance().loadStockQuotations(symbol, fragment, this);
    }

    /**
     * Produces an unlabeled data set drawn as a plain line, with no circles or value labels, in
     * RGB (59, 170, 57) and with a black highlight.
     */
    public LineDataSet createDataSet(List<Entry> dataList) {
        LineDataSet set = new LineDataSet(dataList, "");
        set.setDrawCircles(false);

        int color = Color.rgb(59, 170, 57);
        set.setColor(color);

        set.setDrawValues(false);
        set.setHighLightColor(Color.BLACK);
        return set;
    }

    @Override
    public void showSeriesQuotations(TradingSession newValue) {
        LineData lineData;

        // The cases are checked in order, so a start of intermission 2 wins over intermission 1
        // and selects ChartDataBuilder and showChart. Otherwise an end of intermission 1 above 0
        // selects the threshold builder and updateChart, and any other session is appended as
        // plain line data. Unlike showQuotations, this path tests the end of intermission 1, not
        // its start, and does not check the view for null.
        if (newValue.getStartIntermission2() > 0) {
            ChartDataBuilder builder = new ChartDataBuilder(newValue);
            lineData = builder.buildChartData();
            view.showChart(lineData, newValue, "TFEX");

        } else if (newValue.getEndIntermission1() > 0) {
            ThresholdChartBuilder chartBuilder = new ThresholdChartBuilder(newValue);
            lineData = chartBuilder.buildLineData();
            view.updateChart(lineData, newValue, "TFEX");

        } else {
            LineChartBuilder chartBuilder = new LineChartBuilder(newValue);
            lineData = chartBuilder.buildLineData();
            view.appendChart(lineData, newValue, "TFEX");
        }
        view.onValueSelected(newValue, newValue.getPrior());
    }

    public void requestLineGraphIndex(String symbol) {
        // Index quotations are requested with this presenter as the listener for the result.
        ApiManager.getInstance().loadIndexQuotations(symbol, fragment, this);
    }

    public LineData createLineData(List<PriceBar> dataList) {
        // Null or empty input returns null instead of line data, so callers must handle null. The
        // bars are copied into a new list first, and buildEntries works on that copy.
        if (dataList != null && dataList.size() > 0) {
            List<PriceBar> valueList = new ArrayList<>();
            valueList.addAll(dataList);
            LineDataSet set = createDataSet(buildEntries(valueList));
            return new LineData(set);
        }
        return null;
    }

    public void requestLineGraphHistorical(String index) {
        ApiManager.getInstance().loadStockHistorical(index, fragment, this);
    }

    public LineData createLineDataFromList(List<ProfitLossEntry> entryList) {
        // Unlike createLineData, this has no null or empty guard: an empty list gives line data
        // with an empty set, and a null list throws inside toEntries.
        LineDataSet set = createDataSet(toEntries(entryList));
        return new LineData(set);
    }

    public void requestLineGraphTfex(String symbol) {
        ApiManager.getInstance().loadSeriesQuotations(symbol, fragment, this);
    }
}
