/*
 * Callback that receives the selected foreign quote.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.response.ForeignQuote;

public abstract interface SelectionListener
{
	public abstract void onSelected(ForeignQuote quote);
}
