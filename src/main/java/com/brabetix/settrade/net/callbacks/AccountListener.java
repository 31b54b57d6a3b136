package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.DerivativesSummary;
import com.brabetix.settrade.models.InvestorSummary;

/**
 * Delivers the account summary and account detail through separate callbacks.
 */
public interface AccountListener extends BaseListener {
    void showAccount(InvestorSummary accountResponse);
    void showAccountDetail(DerivativesSummary accountDetail);
}
