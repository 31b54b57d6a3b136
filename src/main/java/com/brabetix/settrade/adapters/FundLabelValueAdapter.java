/*
 * Lists fund DetailItem label/value rows and colors each value by its sign. bindViewHolder reads
 * the item's value string, colorForChange turns it into a resolved color, and FundLabelValueVH
 * shows the item in that color.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.DetailItem;
import com.brabetix.settrade.viewholders.fund.FundBaseViewHolder;
import com.brabetix.settrade.viewholders.fund.FundLabelValueVH;

import java.util.ArrayList;
import java.util.List;

public class FundLabelValueAdapter extends RecyclerView.Adapter {

    private Context context;
    List<DetailItem> items = new ArrayList<>();


    public FundLabelValueAdapter(Context context, List items) {
        // The raw List is stored without a check, so every element must be a DetailItem. Any other
        // element throws ClassCastException when it is read during binding.
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((FundBaseViewHolder) viewHolder, position);
    }

    public void bindViewHolder(FundBaseViewHolder holder, int position) {
        ((FundLabelValueVH) holder).bindItemColor(items.get(position), colorForChange(items.get(position).getValue()));
    }

    public void setItems(List items) {
        this.items = items;
    }

    public FundBaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fund_label_value_item, parent, false);
        return new FundLabelValueVH(view);
    }

    /**
     * Removes every "%" and parses what is left. "-1.25%" gives -1.25 and the down color, "3%"
     * gives the up color, and "0" or a non-numeric string such as "N/A" stays at 0.0 and gets the
     * primary text color. A null value throws NullPointerException at replace.
     */
    private Integer colorForChange(String data) {
        String value = data.replace("%", "");
        Double number = 0.0;
        try {
            number = Double.parseDouble(value);
        } catch (Exception e) {
            // non-numeric values keep the neutral color
        }
        int color ;
        if (number>0){
            color = context.getResources().getColor(R.color.stockUpColor);
        } else if (number<0){
            color = context.getResources().getColor(R.color.stockDownColor);
        } else {
            color = context.getResources().getColor(R.color.colorPrimaryText);
        }
        return color;
    }
}
