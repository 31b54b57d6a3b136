package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.response.UrlParamsResponse;

/**
 * Delivers a voucher response, plus the inherited error callback.
 */
public interface HistoryListener extends BaseListener {
    void showVoucher(UrlParamsResponse voucher);
}
