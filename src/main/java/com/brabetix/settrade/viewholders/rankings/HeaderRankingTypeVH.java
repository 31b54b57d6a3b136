/*
 * Section header for a list of ranking types. bindHeader collapses the row for position 0 or
 * below; later positions get a full-width, content-high row that shows the type's name. It extends
 * RecyclerView.ViewHolder directly, not the base ranking holder.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.NamedStringList;

public class HeaderRankingTypeVH extends RecyclerView.ViewHolder {
    @BindView(R.id.header_label)
    TextView headLabel;
    @BindView(R.id.ic_header)
    ImageView icHeader;
    @BindView(R.id.linear_container)
    LinearLayout linearContainer;

    public HeaderRankingTypeVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindHeader(int position, NamedStringList rankingType) {
        // The first section gets no visible header
        if (position <= 0) {
            // Zero width and height hide the row, and the label is left untouched.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            // Params are set again on every later position, because a recycled holder may still
            // carry the 0x0 params from position 0.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            headLabel.setText(rankingType.getName());
        }

    }
}
