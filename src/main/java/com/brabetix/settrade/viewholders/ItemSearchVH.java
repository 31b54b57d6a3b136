/*
 * Shows one search result, short name on the left and full English name on the right, and reports
 * clicks to the SearchAdapter with the row's group and item indexes.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.adapters.SearchAdapter;
import com.brabetix.settrade.models.SymbolItem;
import com.brabetix.settrade.views.PrimaryTextView;

public class ItemSearchVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.left_label)
    PrimaryTextView leftLabel;
    @BindView(R.id.right_label)
    PrimaryTextView rightLabel;

    private SearchAdapter listener;
    /**
     * Set only by bindItem, so they stay null if the row is clicked before its first bind, and
     * otherwise hold the indexes from the last bind.
     */
    private Integer groupIndex, itemIndex;

    public ItemSearchVH(View itemView, SearchAdapter listener) {
        super(itemView);
        this.listener  = listener;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void bindItem(SymbolItem symbolItem, int groupIndex, int itemIndex) {
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        String left = symbolItem.getAbbrName();
        String right = symbolItem.getFullNameEn();
        leftLabel.setText(left);
        rightLabel.setText(right);
    }

    @Override
    public void onClick(View v) {
        listener.onItemClicked(groupIndex, itemIndex);
    }
}
