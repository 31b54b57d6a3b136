/*
 * Labels x-axis positions with the dates of profit/loss entries. THREE_YEAR and FIVE_YEAR ranges
 * print years. Other ranges print month names, except that a year replaces "Jan" wherever a new
 * year starts after the first label.
 */
package com.brabetix.settrade.chart;

import android.text.TextUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.brabetix.settrade.enums.DurationParser.Duration;
import com.brabetix.settrade.models.ProfitLossEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MonthYearFormatter implements IAxisValueFormatter {

  private List<ProfitLossEntry> items;
  private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.US);
  private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
  private Duration range;

  public MonthYearFormatter(List<ProfitLossEntry> items, Duration range) {
    this.items = new ArrayList<>(items);
    this.range = range;
  }

  /**
   * For months Nov, Dec, Jan and Feb at indexes 0 to 3, the labels are "Nov", "Dec", the
   * four-digit year and "Feb". A "Jan" at index 0 stays "Jan".
   */
  private String formatLabel(int index) {
    long time = items.get(index).getDateTime();

    SimpleDateFormat format;
    if (range == Duration.THREE_YEAR || range == Duration.FIVE_YEAR) {
      format = yearFormat;
    } else {
      format = monthFormat;
      String label = format.format(time);
      if (index != 0 && TextUtils.equals(label, "Jan")) {
        format = yearFormat;
      }
    }

    return format.format(time);
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    // Rounds to the nearest entry. Positions at or past the list size give an empty label.
    int index = Math.round(value);

    if (index >= items.size()) {
      return "";
    }

    return formatLabel(index);
  }
}
