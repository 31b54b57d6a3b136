/*
 * Callbacks that show table rows: dealing rows with a date, or summary rows with sumVolume, sumOi
 * and a date-time.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.TableRow;

import java.util.List;

public interface MarketTfexView {
    void showDealing(List<TableRow> rows, String date);

    void showSummaryMarket(List<TableRow> rows, String sumVolume, String sumOi, String dateTime);
}
