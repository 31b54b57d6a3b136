package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.AssetAllocation;
import com.brabetix.settrade.models.DatedSeries;

/**
 * Delivers quote and depth results through two separate callbacks.
 */
public interface QuoteListener extends BaseListener {
    void showQuote(AssetAllocation allocation);
    void showDepth(DatedSeries datedSeries);
}
