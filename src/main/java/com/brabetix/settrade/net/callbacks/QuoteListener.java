package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.AssetAllocation;
import com.brabetix.settrade.models.DatedSeries;

/**
 * Delivers a fund's asset allocation and top investments through two separate callbacks.
 */
public interface QuoteListener extends BaseListener {
    void showAssetAllocation(AssetAllocation allocation);
    void showTopInvestments(DatedSeries datedSeries);
}
