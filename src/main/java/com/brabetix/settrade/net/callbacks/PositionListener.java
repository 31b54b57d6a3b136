package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.InvestType;

import java.util.List;

/**
 * Delivers the list of investment news sources, plus the inherited error callback.
 */
public interface PositionListener extends BaseListener {
    void showInvestmentSources(List<InvestType> items);
}
