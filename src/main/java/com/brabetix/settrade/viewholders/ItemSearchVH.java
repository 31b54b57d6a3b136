package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.adapters.SearchAdapter;
import com.brabetix.settrade.models.SymbolItem;
import com.brabetix.settrade.views.PrimaryTextView;

/**
 * Search result row. A click reports the indices stored at the last bind to the adapter.
 */
public class ItemSearchVH extends RecyclerView.x implements View.OnClickListener {

    @BindView
    PrimaryTextView leftLabel;
    @BindView
    PrimaryTextView rightLabel;

    private SearchAdapter listener;
    /**
     * These stay null until the first bindItem.
     */
    private Integer groupIndex, itemIndex;

    public ItemSearchVH(View itemView, SearchAdapter listener) {
        super(itemView);
        this.listener  = listener;
        ButterKnife.a(this, itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * The indices are stored rather than looked up on click, so they must be rebound whenever the
     * row's place changes.
     */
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
