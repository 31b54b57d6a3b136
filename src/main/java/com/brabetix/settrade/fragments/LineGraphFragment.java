/*
 * Draws an MPAndroidChart line chart for intraday symbols, indices, TFEX, historical prices and
 * back-test profit and loss. loadData picks a presenter request by DataSourceType. The presenter
 * answers through the ChartView callbacks showChart, updateChart and appendChart. Each callback
 * pairs an x-axis formatter with a renderer for the trading session, installs the data and
 * restyles the y axes. Historical and back-test charts are drawn through public methods that sort
 * their list and build the axis from it. onValueSelected fits the left y axis around a prior
 * price, snapped to the session's tick size.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.brabetix.settrade.R;
import com.brabetix.settrade.enums.DurationParser;
import com.brabetix.settrade.chart.DateLabelFormatter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.HourAxisFormatter;
import com.brabetix.settrade.chart.HourAxisFormatter2;
import com.brabetix.settrade.chart.HourlyXAxisRenderer;
import com.brabetix.settrade.chart.MonthAxisRenderer;
import com.brabetix.settrade.chart.MonthYearFormatter;
import com.brabetix.settrade.chart.PriceFormatter;
import com.brabetix.settrade.chart.SlotXAxisRenderer;
import com.brabetix.settrade.chart.TimeAxisRenderer;
import com.brabetix.settrade.chart.TimeOfDayFormatter;
import com.brabetix.settrade.chart.YearAxisRenderer;
import com.brabetix.settrade.models.PriceBar;
import com.brabetix.settrade.models.ProfitLossEntry;
import com.brabetix.settrade.models.QuotationPoint;
import com.brabetix.settrade.models.TradingSession;
import com.brabetix.settrade.presenter.LineGraphPresenter;
import com.brabetix.settrade.views.ChartView;

import java.util.Collections;
import java.util.List;

public class LineGraphFragment extends ProgressDialogFragment implements ChartView {

    private final int defaultLabelCount = 9;
    @BindView(R.id.lineChart)
    LineChart chart;
    @BindColor(R.color.gray)
    int colorGray;
    @BindColor(R.color.graphPriorColor)
    int colorPrior;
    @BindColor(R.color.white)
    int colorWhite;
    private LineGraphPresenter graphPresenter;

    public LineGraphFragment() {
    }

    public LineChart getChartData() {
        return chart;
    }

    /**
     * Rounds up to the next multiple of step. For example, roundUp(0.7, 0.25) gives ceil(2.8) = 3,
     * so 0.75.
     */
    private float roundUp(float value, float step) {
        return (float) (Math.ceil(value / step) * step);
    }

    /**
     * Session x values are offsets from the start time. The axis therefore runs from 0 to endTime
     * minus startTime, and the same holds for the symbol and index variants.
     */
    private void configureXAxis(TradingSession session) {
        styleXAxis();
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new HourAxisFormatter2(session.getStartTime(), session.getEndTime()));

        xAxis.setAxisMinimum(0);

        xAxis.setAxisMaximum(session.getEndTime() - session.getStartTime());
        xAxis.setTextSize(9);
        XAxisRenderer xAxsisRender = chart.getRendererXAxis();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        // The new renderer reuses the current renderer's transformer, so the value-to-pixel
        // mapping is kept.
        chart.setXAxisRenderer(new SlotXAxisRenderer(viewPortHandler, chart.getXAxis(), xAxsisRender.getTransformer()));
    }

    private void configureXAxisForSymbol(TradingSession session, String symbol) {
        styleXAxis();
        XAxis xAxis = chart.getXAxis();
        XAxisRenderer xAxisRenderer = chart.getRendererXAxis();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        xAxis.setValueFormatter(new TimeOfDayFormatter(session.getStartTime(), session.getEndTime()));

        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(session.getEndTime() - session.getStartTime());
        xAxis.setTextSize(9);

        // This variant also passes the activity and the symbol to its renderer, along with the
        // session.
        chart.setXAxisRenderer(new TimeAxisRenderer(viewPortHandler, chart.getXAxis(), xAxisRenderer.getTransformer(), getActivity(), session, symbol));
    }


    /**
     * Shared final step of the session callbacks: styles the y axes, clears the default
     * description and schedules a redraw.
     */
    private void refreshChart() {
        styleYAxes();
        setupChartDescription();

        chart.invalidate();
    }


    private void configureXAxisForIndex(TradingSession session) {
        styleXAxis();
        XAxis xAxis = chart.getXAxis();
        XAxisRenderer xAxisRenderer = chart.getRendererXAxis();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();

        xAxis.setValueFormatter(new HourAxisFormatter(session.getStartTime(), session.getEndTime()));
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(session.getEndTime() - session.getStartTime());
        xAxis.setTextSize(9);
        chart.setXAxisRenderer(new HourlyXAxisRenderer(viewPortHandler, chart.getXAxis(), xAxisRenderer.getTransformer(), getContext(), session));

    }


    /**
     * Base x-axis style. Every x-axis setup calls it first, so the settings each mode makes
     * afterwards take precedence.
     */
    private void styleXAxis() {

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(colorGray);

        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setAxisLineColor(colorGray);
        xAxis.setTextSize(9);
    }

    /**
     * Only the left axis shows price labels. The right axis keeps grid lines but hides its labels
     * and draws its line in white.
     */
    private void styleYAxes() {

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setValueFormatter(new PriceFormatter());
        axisLeft.setGridColor(colorGray);
        axisLeft.setAxisLineColor(colorGray);
        axisLeft.setTextSize(9);

        YAxis axisRight = chart.getAxisRight();

        axisRight.setGridColor(colorGray);
        axisRight.setAxisLineColor(colorWhite);
        axisRight.setDrawLabels(false);

        axisRight.setTextSize(9);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_real_time_graph, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter exists only after onCreateView, so loadData must not be called before the
        // view is created.
        graphPresenter = new LineGraphPresenter(this, this);

        return rootView;
    }


    /**
     * Old limit lines are removed first, so repeated calls leave a single prior-price line.
     * Passing true to setLabelCount forces exactly labelCount labels spread evenly from min to
     * max.
     */
    public void setYAxisLimits(float firstQuotation, float max, float min, int labelCount) {

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.removeAllLimitLines();
        LimitLine limitLine = new LimitLine(firstQuotation);

        limitLine.setLineColor(colorPrior);
        axisLeft.addLimitLine(limitLine);
        axisLeft.setTextSize(9);
        YAxis rightAxis = chart.getAxisRight();

        rightAxis.setDrawGridLines(false);

        axisLeft.setAxisMaximum(max);
        axisLeft.setAxisMinimum(min);

        axisLeft.setLabelCount(labelCount, true);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
    }

    @Override
    public void showChart(LineData lineData, TradingSession session, String symbol) {

        configureXAxisForIndex(session);
        chart.setData(lineData);
        refreshChart();
    }

    /**
     * Computes a symmetric y range around a tick-aligned midpoint. High starts at the prior price,
     * while low is taken only from the quotes when there are any. For example, with tick 0.5, high
     * 11.0 and low 9.5: divisions = ceil(1.5/0.5) = 3 and topHalf = 2. The midpoint is
     * floor(10.25/0.5)*0.5 = 10.0, and the step is roundUp(1.0/2, 0.5) = 0.5. That gives a range
     * of 9.0 to 11.0 with 5 labels.
     */
    public void onValueSelected(TradingSession session, float flPrior) {
        QuotationPoint[] entries = session.getQuotations();
        final float tickSize = session.getTickSize();
        float flLow = flPrior;
        float flHigh = flPrior;

        Log.d("linechart", "setHighlightPrior: ticksize " + tickSize + " prior " + flPrior);
        if (entries.length > 0) {
            flHigh = flPrior;
            flLow = Float.MAX_VALUE;
            for (int i = 0; i < entries.length; i++) {
                float flLast = entries[i].getLast();
                if (flLast > flHigh)
                    flHigh = flLast;
                if (flLast < flLow)
                    flLow = flLast;
            }
        }

        float flMax, flMin;
        int topHalf,
                divisions;


        int maxmaxSlots = 6;
        divisions = (int) Math.ceil((flHigh - flLow) / tickSize);
        // divisions is held between 2 and 6. With no quotes, high and low both equal the prior
        // price, which gives 0 divisions, raised here to 2.
        divisions = (divisions < 2) ? 2 : divisions;
        divisions = Math.min(divisions, maxmaxSlots);

        topHalf = (int) Math.ceil(divisions / 2.0);
        float mean = (float) (Math.floor(((flHigh + flLow) / 2) / tickSize) * tickSize);
        Log.d("linechart", "setHighlightPrior: high " + flHigh + " low " + flLow + " mid " + mean);



        float rounded = roundUp((flHigh - mean) / topHalf, tickSize);
        // A zero step would collapse the range, so it falls back to one tick. For example, a prior
        // of 10 with tick 0.5 and no quotes gives 9.5 to 10.5 with 3 labels.
        float diff = rounded == 0 ? tickSize : rounded;

        flMax = mean + topHalf * diff;
        flMin = mean - topHalf * diff;

        Log.d("linechart", "setHighlightPrior: max=" + flMax + " min=" + flMin + " diff=" + diff + " " + topHalf + " " + divisions);

        setYAxisLimits(flPrior, flMax, flMin, topHalf * 2 + 1);
    }


    /**
     * The chart arrives later, through the ChartView callback that the presenter uses.
     */
    public void loadData(String symbol, DataSourceType type) {

        switch (type) {
            case SYMBOL_REAL_TIME:
                graphPresenter.requestLineGraph(symbol);
                return;
            case SYMBOL_HISTORICAL:
                graphPresenter.requestLineGraphHistorical(symbol);
                return;
            case INDEX:
                graphPresenter.requestLineGraphIndex(symbol);
                return;
            case TFEX:
                graphPresenter.requestLineGraphTfex(symbol);
        }
    }

    /**
     * The formatter and the renderer get the same list and unit, so the labels and their positions
     * agree.
     */
    public void setupHistoricalAxis(List<PriceBar> priceBars) {
        long startTime;
        long endTime;
        // label granularity for formatter and renderer: 0 without data, 1 for spans over a year, 2 otherwise
        int unit;
        if (priceBars.size() > 0) {
            startTime = priceBars.get(0).getDateLong();

            endTime = priceBars.get(priceBars.size() - 1).getDateLong();
            // Milliseconds converted to whole days. For example, bars 400 days apart give unit 1,
            // and 100 days apart give unit 2.
            long days = (endTime - startTime) / 86400000L;
            unit = days > 365 ? 1 : 2;
        } else {
            unit = 0;
        }
        styleXAxis();
        XAxis xAxis = chart.getXAxis();
        // With an empty list, startTime and endTime stay unset but are never read, because only
        // unit 0 goes on.
        xAxis.setValueFormatter(new DateLabelFormatter(priceBars, unit));
        XAxisRenderer xAxressRender = chart.getRendererXAxis();
        xAxis.setAxisMinimum(1);
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        chart.setXAxisRenderer(new YearAxisRenderer(viewPortHandler, xAxis, xAxressRender.getTransformer(), priceBars, unit));

    }

    /**
     * The back-test formatter and renderer share the measurements and duration, so month labels
     * line up with their positions.
     */
    public void setupBackTestAxis(List<ProfitLossEntry> measurements, DurationParser.Duration duration) {
        styleXAxis();
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new MonthYearFormatter(measurements, duration));


        XAxisRenderer xAxressRender = chart.getRendererXAxis();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        chart.setXAxisRenderer(new MonthAxisRenderer(viewPortHandler, xAxis, xAxressRender.getTransformer(), measurements, duration));
    }

    public void showHistoricalChart(List<PriceBar> prices, String symbol) {
        // Sorts the caller's list in place, and the axis is built from that sorted order.
        Collections.sort(prices);
        setupHistoricalAxis(prices);
        styleYAxes();
        setupChartDescription();
        chart.setData(graphPresenter.createLineData(prices));
        chart.invalidate();


    }

    @Override
    public void updateChart(LineData data, TradingSession session, String symbol) {
        // Clears x-axis limit lines left by a previous chart before the symbol axis is set up.
        chart.getXAxis().removeAllLimitLines();
        configureXAxisForSymbol(session, symbol);
        chart.setData(data);

        refreshChart();

    }

    /**
     * Sorting happens before parsing, so the list is reordered even when parsing fails. If an
     * IllegalAccessException is thrown, it is logged and an alert is shown, while steps completed
     * before the throw keep their effect.
     */
    public void showBackTestChart(List<ProfitLossEntry> measurements, String duration) {
        try {

            Collections.sort(measurements);
            DurationParser.Duration durationType = DurationParser.parse(duration);
            setupBackTestAxis(measurements, durationType);
            styleYAxes();
            setupChartDescription();
            chart.setData(graphPresenter.createLineDataFromList(measurements));
            chart.invalidate();
        } catch (IllegalAccessException ex) {
            Log.e("BackTesting", ex.getLocalizedMessage());
            DialogUtils.showAlert(getActivity(), "BackTesting", "Unknown frequency or duration type");
        }
    }

    /**
     * Hides the legend and replaces the default description with a blank one, so no caption is
     * drawn over the chart.
     */
    public void setupChartDescription() {
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
    }



    @Override
    public void appendChart(LineData lineData, TradingSession session, String symbol) {
        chart.setData(lineData);


        refreshChart();
        configureXAxis(session);

    }

    /**
     * Chooses which presenter request loadData sends.
     */
    public enum DataSourceType {
        SYMBOL_REAL_TIME,
        SYMBOL_HISTORICAL,
        INDEX,
        TFEX
    }
}
