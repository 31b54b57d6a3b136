/*
 * Callback that receives the ResultCode of a quote menu entry the user taps.
 */
package com.brabetix.settrade.adapters;

import com.brabetix.settrade.models.ResultCode;

public interface QuoteMenuListener {
    void onMenuItemSelected(ResultCode item);
}
