/*
 * Chart x-axis renderer that puts labels at the indexes where a calendar field, read through
 * range.getYears(), changes across a copied list of profit/loss entries. The label count comes
 * from splitting the axis maximum into as many steps as there are runs of that field. Each label
 * is then given the start index of the following run, found with nextMonthStart.
 */
package com.brabetix.settrade.chart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.brabetix.settrade.enums.DurationParser.Duration;
import com.brabetix.settrade.models.ProfitLossEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthAxisRenderer extends XAxisRenderer {

  private List<ProfitLossEntry> points;
  private Duration range;

  public MonthAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                           List<ProfitLossEntry> data, Duration range) {
    super(viewPortHandler, xAxis, trans);
    this.range = range;
    points = new ArrayList<>(data);
  }

  /**
   * Counts runs of consecutive entries that share a field value, not distinct values: field values
   * 0, 0, 1, 1, 0 give 3.
   */
  private int countMonths() {
    if (points != null) {
      if (points.size() == 0) {
        return 0;
      }
    } else {
      return 0;
    }

    int lastMonth = -1;
    int monthCount = 0;
    Calendar cal = Calendar.getInstance();
    for (int i = 0; i < points.size(); i++) {
      cal.setTimeInMillis(points.get(i).getDateTime());
      int month = cal.get(range.getYears());
      if (lastMonth != month) {
        monthCount++;
        lastMonth = month;
      }
    }
    return monthCount;
  }

  /**
   * Returns the first index at or after start whose field value differs from the value at start.
   * When no entry differs, or start is past the end, it returns the list size.
   */
  private int nextMonthStart(int start) {
    if (start < points.size()) {
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(points.get(start).getDateTime());
      int month = cal.get(range.getYears());

      Calendar nextCal = Calendar.getInstance();
      for (int i = start; i < points.size(); i++) {
        nextCal.setTimeInMillis(points.get(i).getDateTime());
        int nextMonth = nextCal.get(range.getYears());
        if (month != nextMonth) {
          return i;
        }
      }
    }
    return points.size();
  }

  @Override
  protected void computeAxisValues(float min, float max) {
    if (mAxis.isForceLabelsEnabled()) {
      super.computeAxisValues(min, max);
    } else {
      int maxEntrie = countMonths();

      float rangeYears = max;
      // With max 60 and 3 runs, the interval is 20.
      float yScale = rangeYears / (maxEntrie);

      int n = mAxis.isCenterAxisLabelsEnabled() ? 1 : 0;

      double interval = yScale;

      double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
      if (mAxis.isCenterAxisLabelsEnabled()) {
        first -= interval;
      }

      // nextUp nudges last past rounding error so a step that lands exactly on max is still
      // counted: min 0, max 60 and interval 20 count 0, 20, 40 and 60, giving n = 4.
      double last = interval == 0.0 ? 0.0 : Utils.nextUp(Math.floor(max / interval) * interval);

      double f;
      int i;

      if (interval != 0.0) {
        for (f = first; f <= last; f += interval) {
          ++n;
        }
      }

      mAxis.mEntryCount = n;

      // The entries array only grows. mEntryCount tells the base renderer how many slots are
      // valid.
      if (mAxis.mEntries.length < n) {
        mAxis.mEntries = new float[n];
      }

      // each label is placed at the index where the next calendar period begins
      int startDateIndex = nextMonthStart(0);
      for (i = 0; i < n; i++) {
        if (i > 0) {
          startDateIndex = nextMonthStart(startDateIndex);
        }
        // Entry values are entry indexes, not axis steps. The first label goes at the start of the
        // second run, and once the runs are used up every further label repeats the list size.
        mAxis.mEntries[i] = startDateIndex;
      }
    }
    // computeSize runs after both branches, so label sizes are measured for the entries just set.
    super.computeSize();
  }

}
