package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.DerivativesSummary;
import com.brabetix.settrade.models.InvestorSummary;

/**
 * Delivers the TFEX investor-type summary and the TFEX market summary through separate callbacks.
 */
public interface AccountListener extends BaseListener {
    void showTfexInvestorTypes(InvestorSummary investorSummary);
    void showTfexSummary(DerivativesSummary derivativesSummary);
}
