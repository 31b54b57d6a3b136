/*
 * Turns a list of price bars into data for a bar chart of traded volume. buildBarData reverses the
 * list, builds one entry per bar through buildBarEntries and styles a single unlabelled dataset.
 * buildBarEntries tells the view to switch to a million scale when a volume calls for it.
 */
package com.brabetix.settrade.presenters.chart;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.brabetix.settrade.R;
import com.brabetix.settrade.fragments.graphs.BarChartFragment;
import com.brabetix.settrade.models.PriceBar;
import com.brabetix.settrade.presenter.BasePresenter;
import com.brabetix.settrade.views.ProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarChartPresenter extends BasePresenter<BarChartFragment, ProgressView> {


    public BarChartPresenter(BarChartFragment fragment, ProgressView progressView) {
        super(fragment, progressView);
    }

    public BarData buildBarData(List<PriceBar> priceBars) {
        // A null or empty list yields null instead of chart data.
        if (priceBars != null && priceBars.size() > 0) {
            // The reversal changes the caller's list in place, and each entry's x value is its
            // index in the reversed order.
            Collections.reverse(priceBars);
            BarDataSet set1;
            List<BarEntry> entries = buildBarEntries(priceBars);
            // create a dataset
            set1 = new BarDataSet(entries, "");
            set1.setColor(Color.rgb(59, 170, 57));
            set1.setDrawValues(false);
            set1.setBarBorderWidth(0.0F);

            set1.setHighLightColor(fragment.getResources().getColor(R.color.colorPrimary));

            BarData dataSet = new BarData(set1);

            return dataSet;
        }

        return null;
    }


    // If any volume reaches one million, all entries are rebuilt in millions.
    public List<BarEntry> buildBarEntries(List<PriceBar> priceBars) {
        List<BarEntry> barEntries = new ArrayList<>();
        boolean exceed = false;

        for (int i = 0; i < priceBars.size(); i++) {
            // The first volume of 1,000,000 or more stops the scan. The view is told once, and the
            // entries built so far are discarded below.
            if (priceBars.get(i).getVolume() >= 1000000) {
                view.useMillionRange();
                exceed = true;

                break;
            } else {
                barEntries.add(new BarEntry(i, priceBars.get(i).getVolume()));
            }
        }

        if (exceed) {
            barEntries.clear();

            for (int i = 0; i < priceBars.size(); i++) {
                // For example, a volume of 2,000,000 at index 1 becomes an entry at x 1 with a
                // height of 2.
                float volume = priceBars.get(i).getVolume() / 1000000;
                barEntries.add(new BarEntry(i, volume));
            }
        }

        return barEntries;
    }


    public enum ValueRange {
        LESSER_ONE_MILLION, MORE_THAN_ONE_MILLION
    }
}
