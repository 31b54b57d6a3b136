/*
 * Displays a pie chart inside a fragment. onCreateView inflates the layout, binds the chart
 * through ButterKnife, and applies fixed styling once. Callers then pass entries to setPieData,
 * which builds a colored dataset with percent-style labels drawn outside the slices and redraws
 * the chart. setPieData uses the bound pieChart field, so it must run after onCreateView.
 */
package com.brabetix.settrade.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.brabetix.settrade.AppConstants;
import com.brabetix.settrade.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieGraphFragment extends Fragment {

    @BindView(R.id.pieChart)
    PieChart pieChart;

    public PieGraphFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_pie_graph, container, false);
        // Binding must come before setupChart, because setupChart dereferences pieChart straight
        // away.
        ButterKnife.bind(this, root);

        setupChart();

        return root;
    }

    private void setupChart() {
        int text_color = Color.parseColor("#000000");

        // The font comes from the app assets through getContext(), so the fragment must already be
        // attached when this runs.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), AppConstants.fontPath);

        Legend l = pieChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setDrawInside(true);
        l.setTextSize(15);
        l.setTypeface(tf);
        l.setXEntrySpace(7);
        l.setYEntrySpace(0);
        l.setYOffset(10);
        l.setXOffset(0);
        pieChart.getDescription().setEnabled(false);
        // Pads the left and right by 35 and the top by -60, which shrinks the chart's top margin
        // rather than adding space.
        pieChart.setExtraOffsets(35, -60, 35, 0);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(30f);
        // A zero radius means only the solid white hole, at 30 percent, is drawn in the middle.
        pieChart.setTransparentCircleRadius(0);
        pieChart.setEntryLabelColor(text_color);
        // Entry labels are not drawn on the slices; the dataset still draws each value outside its
        // slice.
        pieChart.setDrawSliceText(false);
        pieChart.setRotationEnabled(true);
        pieChart.setNoDataText("No data available");
    }



    /**
     * Replaces whatever data the chart showed before and redraws it. An empty list gives a dataset
     * with no slices.
     */
    public void setPieData(List<PieEntry> entries) {

        // The dataset takes slice colors in order and wraps around, so with eight colors a ninth
        // entry reuses the first color.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#86c241"));
        colors.add(Color.parseColor("#57c4b9"));
        colors.add(Color.parseColor("#ee5b5b"));
        colors.add(Color.parseColor("#f7ce31"));
        colors.add(Color.parseColor("#3679bc"));
        colors.add(Color.parseColor("#ee9604"));
        colors.add(Color.parseColor("#30882e"));
        colors.add(Color.parseColor("#faad81"));

        // The dataset label is empty, so the legend carries no dataset name.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0);
        dataSet.setColors(colors);

        dataSet.setValueTextSize(12);
        dataSet.setValueLinePart1Length(0.7f);
        // Value lines start at 85 percent of the slice radius, and their first segment is 0.7
        // long.
        dataSet.setValueLinePart1OffsetPercentage(85);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // Each value is formatted with two decimals and a percent sign, so 12.5 shows as 12.50
        // followed by the sign.
        dataSet.setValueFormatter(new PercentFormatter(
                new DecimalFormat("##0.00")));

        PieData data = new PieData(dataSet);
        pieChart.setData(data);
        // Clears any highlight left from earlier data, so no stale slice stays selected.
        pieChart.highlightValues(null);
        // Forces a redraw so the new data shows right away.
        pieChart.invalidate();

    }
}
