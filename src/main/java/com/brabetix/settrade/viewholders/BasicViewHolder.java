/*
 * Minimal RecyclerView holder that only keeps the item view and adds no binding or click logic.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BasicViewHolder extends RecyclerView.ViewHolder {

    public BasicViewHolder(View itemView) {
        super(itemView);
    }
}
