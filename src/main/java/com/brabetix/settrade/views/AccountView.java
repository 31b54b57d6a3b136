/*
 * Declares the callbacks a screen implements to receive info items, a filtered item list, plain
 * messages, titled results, errors and a list of reports.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.InfoItem;
import com.brabetix.settrade.models.Report;

import java.util.List;

public abstract interface AccountView
{
	public abstract void showItems(List<InfoItem> items);

	public abstract void showFilteredItems(List<InfoItem> items);

	public abstract void showMessage(String message);

	public abstract void showResult(String title, String message);

	public abstract void showError2(String message);

	public abstract void showAccounts(List<Report> reports);
}
