package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.models.CategoryGroup;

/**
 * Header row for one category group.
 */
public class HeaderCategoryTypeVH extends RecyclerView.x {

    @BindView
    TextView headLabel;
    @BindView
    ImageView icHeader;
    @BindView
    LinearLayout linearContainer;

    public HeaderCategoryTypeVH(View itemView) {
        super(itemView);
        ButterKnife.a(this, itemView);
    }

    /**
     * At position zero or below, group is not read, so it may be null there. Every other position
     * gets full width, wrapped height and the group name.
     */
    public void bindItem(int position, CategoryGroup group) {
        // the header at the first position is collapsed to zero size
        if(position <= 0){
            a.setLayoutParams(new RecyclerView.j(0, 0));
        }else{
            a.setLayoutParams(new RecyclerView.j(RecyclerView.j.MATCH_PARENT, RecyclerView.j.WRAP_CONTENT));
            headLabel.setText(group.getName());
        }

    }
}
