package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.InvestType;

import java.util.List;

/**
 * Delivers a list of positions, plus the inherited error callback.
 */
public interface PositionListener extends BaseListener {
    void showPositions(List<InvestType> items);
}
