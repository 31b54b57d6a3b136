/*
 * Callbacks that render an asset allocation and a dated series of top investments.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.AssetAllocation;
import com.brabetix.settrade.models.DatedSeries;

public interface PortfolioView2 {
    void renderAllocation(AssetAllocation allocation);

    void renderTopInvestment(DatedSeries investments);
}
