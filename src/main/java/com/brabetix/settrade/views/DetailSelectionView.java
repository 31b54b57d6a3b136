/*
 * Contract for a screen that receives a disclaimer to display.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.response.Disclaimer;

public abstract interface DetailSelectionView
{
	public abstract void showDetail(Disclaimer disclaimer);
}
