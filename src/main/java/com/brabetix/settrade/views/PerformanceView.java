/*
 * Callbacks that render chart items and a fund's performance figures.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.FundPerformance;
import com.brabetix.settrade.models.ItemsResponse;

public interface PerformanceView {
    void renderChart(ItemsResponse chart);

    void renderPerformance(FundPerformance performance);
}
