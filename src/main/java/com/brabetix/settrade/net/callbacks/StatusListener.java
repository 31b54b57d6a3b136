package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.MarketIndexBoard;

/**
 * Delivers the foreign market index board, plus the inherited error callback.
 */
public interface StatusListener extends BaseListener {
    void showForeignIndices(MarketIndexBoard indexBoard);
}
