package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.SymbolInfo;

import java.util.List;

/**
 * Delivers the list of all products, plus the inherited error callback.
 */
public interface WatchListListener extends BaseListener {
    void showProducts(List<SymbolInfo> symbolInfoList);
}
