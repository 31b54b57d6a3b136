/*
 * Draws a list of price bars as a bar chart, with showChartData as the entry point. It asks
 * BarChartPresenter for the BarData and sets up the x axis with DateLabelFormatter and
 * YearAxisRenderer, labelled by month or by year depending on the span of the bars. It sets up the
 * left y axis with a VolumeFormatter built from the current threshold and then hands the data to
 * the chart. The threshold field is shared by showChartData, useMillionRange and setupYAxis, so
 * the order of those calls decides which range the y-axis labels use.
 */
package com.brabetix.settrade.fragments.graphs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.brabetix.settrade.R;
import com.brabetix.settrade.chart.CenteredYAxisRenderer;
import com.brabetix.settrade.chart.DateLabelFormatter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.VolumeFormatter;
import com.brabetix.settrade.chart.YearAxisRenderer;
import com.brabetix.settrade.fragments.ProgressDialogFragment;
import com.brabetix.settrade.models.PriceBar;
import com.brabetix.settrade.presenters.chart.BarChartPresenter;
import com.brabetix.settrade.views.ProgressView;

import java.util.Calendar;
import java.util.List;

public class BarChartFragment extends ProgressDialogFragment implements ProgressView {

    @BindView(R.id.bar_chart)
    BarChart chart;
    @BindColor(R.color.gray)
    int colorGray;
    @BindColor(R.color.white)
    int colorWhite;
    private BarChartPresenter presenter;
    /**
     * Reset to LESSER_ONE_MILLION on every showChartData call; only useMillionRange raises it.
     */
    private BarChartPresenter.ValueRange threshold = BarChartPresenter.ValueRange.LESSER_ONE_MILLION;

    private void setupXAxis(List<PriceBar> prices) {

        // Stays 0 for an empty list, and DateLabelFormatter then prints years, since only
        // Calendar.MONTH selects months.
        int calendarField = 0;
        if (prices.size() > 0) {
            long startDate = prices.get(0).getDateLong();
            long endDate = prices.get(prices.size() - 1).getDateLong();
            // The span comes from the first and last bars only. 86400000 is the number of
            // milliseconds in a day, so a 400-day span exceeds 365 and switches to years.
            long timeRange = endDate - startDate;
            // up to one year of data is labelled by month, longer spans by year
            calendarField = timeRange / 86400000L <= 365L ? Calendar.MONTH : Calendar.YEAR;
        }

        chart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.setExtraBottomOffset(5);

        XAxis xAxis = chart.getXAxis();
        DateLabelFormatter formatter = new DateLabelFormatter(prices, calendarField);
        xAxis.setValueFormatter(formatter);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(colorGray);
        xAxis.setAxisLineColor(colorGray);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setTextSize(9f);

        XAxisRenderer oldRenderer = chart.getRendererXAxis();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        // The new renderer reuses the existing transformer, so label indexes map to the same
        // positions as the bars. The formatter and the renderer share one calendar field, which
        // keeps label text and placement in step.
        YearAxisRenderer newRenderer = new YearAxisRenderer(viewPortHandler, xAxis, oldRenderer.getTransformer(), prices, calendarField);
        chart.setXAxisRenderer(newRenderer);
    }

    private void setupYAxis() {
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setGridColor(colorGray);
        leftYAxis.setAxisLineColor(colorGray);
        // Bars rise from zero. Setting the same minimum and maximum width of 40 keeps the axis
        // width constant whatever the formatter prints.
        leftYAxis.setAxisMinimum(0);
        leftYAxis.setYOffset(5);
        leftYAxis.setMinWidth(40);
        leftYAxis.setMaxWidth(40);

        // Reads threshold as it stands now, so this must run after anything that sets it for the
        // current data.
        VolumeFormatter formatter = new VolumeFormatter(threshold);
        leftYAxis.setValueFormatter(formatter);

        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setGridColor(colorWhite);
        rightYAxis.setAxisLineColor(colorWhite);
        // The right axis keeps white lines and draws no labels.
        rightYAxis.setDrawLabels(false);

        YAxisRenderer oldRenderer = chart.getRendererLeftYAxis();
        ViewPortHandler viewPortHandler1 = chart.getViewPortHandler();
        // Swaps in CenteredYAxisRenderer with the transformer of the renderer it replaces.
        CenteredYAxisRenderer rendererLeftYAxis = new CenteredYAxisRenderer(viewPortHandler1, leftYAxis, oldRenderer.getTransformer());
        chart.setRendererLeftYAxis(rendererLeftYAxis);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View view = inflator.inflate(R.layout.fragment_bar_chart, container, false);
        // Binding must come first, because chart is null until it is filled here.
        ButterKnife.bind(this, view);
        presenter = new BarChartPresenter(this, this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chart.setPinchZoom(false);
        // Pinch and double-tap zoom are both turned off.
        chart.setDoubleTapToZoomEnabled(false);
    }

    @Override
    public void showMessage(String title, String message) {
        // Returns silently once the view is gone, since the snackbar needs a view to attach to.
        // The title is never shown.
        if (getView() == null) {
            return;
        }
        DialogUtils.showSnackbar(getView(), message);
    }

    public void showChartData(List<PriceBar> priceBars) {
        // Reset before buildBarData so a million range from an earlier load does not carry over.
        // If useMillionRange is called while the data is built, setupYAxis, which runs afterwards,
        // picks it up.
        threshold = BarChartPresenter.ValueRange.LESSER_ONE_MILLION;
        BarData barData = presenter.buildBarData(priceBars);
        setupXAxis(priceBars);
        setupYAxis();
        chart.setData(barData);
        chart.invalidate();
        // The first entry of the first data set is highlighted only when buildBarData returned
        // data.
        if (barData != null) {
            chart.highlightValue(0, 0);
        }
    }

    @Override
    public void useMillionRange() {
        // Takes effect at the next setupYAxis call. An axis that is already set up keeps its old
        // formatter.
        threshold = BarChartPresenter.ValueRange.MORE_THAN_ONE_MILLION;
    }
}
