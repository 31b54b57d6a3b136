/*
 * Shows one label and its value in two text views, which ButterKnife fills from the row layout
 * when the constructor runs.
 */
package com.brabetix.settrade.viewholders.fund;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.DetailItem;
import com.brabetix.settrade.views.PrimaryTextView;

public class FundLabelValueVH extends FundBaseViewHolder{


    @BindView(R.id.item_name)
    PrimaryTextView itemName;
    @BindView(R.id.item_value)
    PrimaryTextView itemValue;

    public FundLabelValueVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindItem(DetailItem item) {

        itemName.setText(item.getLabel());
        itemValue.setText(item.getValue());

    }

    /**
     * Works like bindItem but also sets the value's text colour. bindItem never resets the colour,
     * so a recycled view keeps the last colour set here.
     */
    public void bindItemColor(DetailItem item,Integer color) {

        itemName.setText(item.getLabel());
        itemValue.setText(item.getValue());
        // Unboxing a null color here throws NullPointerException.
        itemValue.setTextColor(color);
    }


}
