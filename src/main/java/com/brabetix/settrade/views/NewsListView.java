/*
 * Callback that shows the list of investment news sources.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.InvestType;

import java.util.List;

public interface NewsListView {
    void showInvestTypes(List<InvestType> types);
}
