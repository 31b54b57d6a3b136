package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.FundInfo;
import com.brabetix.settrade.models.StockInfo;

/**
 * The stock info and fund info callbacks pass the result together with a save-to-search flag.
 */
public interface ConfirmListener extends BaseListener {
    void showStockInfo(StockInfo result, Boolean saveToSearch);
    void showFundInfo(FundInfo result, Boolean saveToSearch);
}
