package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.ReportBundle;

/**
 * Delivers a market overview bundle together with the title to display.
 */
public interface NamedListListener extends BaseListener {
    void showMarketOverview(ReportBundle marketOverview, String title);
}
