/*
 * Chart x-axis renderer for price bars that puts labels at the indexes where a given Calendar
 * field changes. The label count comes from dividing the axis maximum into ten steps.
 * findNextYearStart then walks the copied bars from index 0 and gives each label the index where
 * the next run of the field begins.
 */
package com.brabetix.settrade.chart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.brabetix.settrade.models.PriceBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearAxisRenderer extends XAxisRenderer {

  private List<PriceBar> points = new ArrayList<>();
  private int calendarField;

  /**
   * calendarField is a java.util.Calendar field constant. It is read with Calendar.get on each
   * bar's date in the default time zone.
   */
  public YearAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                          List<PriceBar> prices, int calendarField) {
    super(viewPortHandler, xAxis, trans);

    points.addAll(prices);

    this.calendarField = calendarField;
  }

  /**
   * Returns the first index at or after start whose field value differs from the value of the bar
   * at start, or the list size when none differs. With months Jan, Jan, Feb and start 0, it
   * returns 2.
   */
  private int findNextYearStart(int start, List<PriceBar> prices) {
    if (start >= prices.size()) {
      return prices.size();
    }

    final Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(prices.get(start).getDateLong());
    int year = cal.get(calendarField);

    for (int i = start; i < prices.size(); i++) {
      final PriceBar price = prices.get(i);
      long timeInMillis = price.getDateLong();

      cal.setTimeInMillis(timeInMillis);
      int index = cal.get(calendarField);
      if (year != index) {
        return i;
      }
    }
    return prices.size();
  }

  @Override
  protected void computeAxisValues(float min, float max) {

    if (mAxis.isForceLabelsEnabled()) {
      super.computeAxisValues(min, max);
    } else {

      int maxEntrie = 10;

      float rangeYears = max;
      // With a fixed ten steps, max 100 gives an interval of 10.
      float yScale = rangeYears / (maxEntrie);

      int n = mAxis.isCenterAxisLabelsEnabled() ? 1 : 0;

      double interval = yScale;
      double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
      if (mAxis.isCenterAxisLabelsEnabled()) {
        first -= interval;
      }

      // min 0, max 100 and interval 10 count the steps 0 to 100, giving 11 labels. Centred labels
      // start n at 1 and move first back one step, giving 13. A zero max leaves n at 0, or 1 when
      // centred.
      double last = interval == 0.0 ? 0.0 : Utils.nextUp(Math.floor(max / interval) * interval);

      double f;
      int i;

      if (interval != 0.0) {
        for (f = first; f <= last; f += interval) {
          ++n;
        }
      }

      mAxis.mEntryCount = n;

      if (mAxis.mEntries.length < n) {
        mAxis.mEntries = new float[n];
      }

      // each label is placed at the index where the next calendar period begins
      int startDateIndex = findNextYearStart(0, points);
      for (i = 0; i < n; i++) {
        if (i > 0) {
          startDateIndex = findNextYearStart(startDateIndex, points);
        }
        // Labels past the last run all repeat the list size.
        mAxis.mEntries[i] = startDateIndex;
      }
    }
    // Label sizes are measured after either branch has filled the entries.
    super.computeSize();
  }
}
