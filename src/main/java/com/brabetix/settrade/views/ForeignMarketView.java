/*
 * Callback that renders the foreign market board once it arrives.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.MarketIndexBoard;

public interface ForeignMarketView {
    void renderForeignMarketList(MarketIndexBoard marketIndexBoard);
}
