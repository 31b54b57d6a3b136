/*
 * Shared ViewHolder supertype, so the fund row holders below can be handled as one type.
 */
package com.brabetix.settrade.viewholders.fund;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FundBaseViewHolder extends RecyclerView.ViewHolder {
    public FundBaseViewHolder(View itemView) {
        super(itemView);
    }
}
