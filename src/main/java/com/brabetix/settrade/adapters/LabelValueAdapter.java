/*
 * Shows InfoItem rows in the label_value_item layout, passing each element to
 * LabelValueVH.bindRow. The list is kept by reference, and setItems replaces it without notifying
 * observers.
 */
package com.brabetix.settrade.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.InfoItem;
import com.brabetix.settrade.viewholders.LabelValueVH;

import java.util.List;

public class LabelValueAdapter extends RecyclerView.Adapter {

    private List<InfoItem> items;

    public LabelValueAdapter(List<InfoItem> items) {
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
        bindViewHolder((LabelValueVH) viewHolder, position);
    }

    public void bindViewHolder(LabelValueVH holder, int position) {
        // Each position maps straight to the same list index, because there is no header row.
        holder.bindRow(this.items.get(position));
    }

    public void setItems(List<InfoItem> items) {
        this.items = items;
    }

    public LabelValueVH buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.label_value_item, parent, false);
        return new LabelValueVH(view);
    }
}
