package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.SymbolInfo;

import java.util.List;

/**
 * Delivers the watch list symbols, plus the inherited error callback.
 */
public interface WatchListListener extends BaseListener {
    void showWatchList(List<SymbolInfo> symbolInfoList);
}
