package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.FundDetail;

/**
 * Delivers one fund profile, plus the inherited error callback.
 */
public interface ItemListener extends BaseListener {
    void showFundProfile(FundDetail fundDetail);
}
