/*
 * Turns x-axis positions of a chart into date labels by treating each position as an index into a
 * copied list of price bars and printing that bar's date as a short English month name or a
 * four-digit year.
 */
package com.brabetix.settrade.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.brabetix.settrade.models.PriceBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateLabelFormatter implements IAxisValueFormatter {
  private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.US);
  private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
  private List<PriceBar> points = new ArrayList<>();
  private int mode;

  public DateLabelFormatter(List<PriceBar> prices, int mode) {
    // The list is copied, so later changes to the caller's list do not shift the labels.
    points.addAll(prices);
    this.mode = mode;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    // Rounding maps a fractional axis position to the nearest bar, so 2.6 becomes index 3.
    // Positions at or past the list size give an empty label.
    int index = Math.round(value);

    if (index >= points.size()) {
      return "";
    }

    // Only Calendar.MONTH selects month names; any other mode, including 0, prints the year.
    SimpleDateFormat format = mode == Calendar.MONTH ? monthFormat : yearFormat;
    return format.format(points.get(index).getDateLong());
  }
}
