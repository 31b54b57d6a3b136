/*
 * Callback interface, extending BaseListener, with one method receiving a FundPerformance and one
 * an ItemsResponse.
 */
package com.brabetix.settrade.local;

import com.brabetix.settrade.net.callbacks.BaseListener;
import com.brabetix.settrade.models.FundPerformance;
import com.brabetix.settrade.models.ItemsResponse;

public interface QuoteListener extends BaseListener {

	void onSymbolsLoaded(FundPerformance fundPerformance);

	void onChartLoaded(ItemsResponse itemsResponse);

}
