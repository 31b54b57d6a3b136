/*
 * Shows a section header with its group name, and hides the header at the top of the list by
 * giving it zero size.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.models.CategoryGroup;

public class HeaderCategoryTypeVH extends RecyclerView.ViewHolder {

    @BindView(R.id.header_label)
    TextView headLabel;
    @BindView(R.id.ic_header)
    ImageView icHeader;
    @BindView(R.id.linear_container)
    LinearLayout linearContainer;

    public HeaderCategoryTypeVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(int position, CategoryGroup group) {
        // the header at the first position is collapsed to zero size
        if(position <= 0){
            // The label is not updated in this branch, so a recycled holder keeps its old text
            // while collapsed; negative positions also take this branch.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }else{
            // Full width and content height are set back explicitly because a recycled holder may
            // have been collapsed by an earlier bind at position 0.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            headLabel.setText(group.getName());
        }

    }
}
