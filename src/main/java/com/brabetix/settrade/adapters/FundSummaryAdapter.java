/*
 * Renders fund summary LabelValue pairs in the same label/value row layout that the fund detail
 * list uses. Each bind builds a DetailItem from the label and the value after
 * NumberFormatter.formatChange, so the value is formatted at display time and the list keeps the
 * raw values.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.DetailItem;
import com.brabetix.settrade.models.LabelValue;
import com.brabetix.settrade.util.NumberFormatter;
import com.brabetix.settrade.viewholders.fund.FundBaseViewHolder;
import com.brabetix.settrade.viewholders.fund.FundLabelValueVH;

import java.util.ArrayList;
import java.util.List;

public class FundSummaryAdapter extends RecyclerView.Adapter {
    private Context context;
    List<LabelValue> items = new ArrayList<>();

    public FundSummaryAdapter(Context context, List<LabelValue> items) {
        this.context = context;
        this.items = items;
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
        ((FundLabelValueVH) holder).bindItem(new DetailItem(items.get(position).getLabel(), NumberFormatter.formatChange(items.get(position).getValue(), Boolean.valueOf(false))));
    }

    public FundBaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fund_label_value_item, parent, false);
        return new FundLabelValueVH(view);
    }
}
