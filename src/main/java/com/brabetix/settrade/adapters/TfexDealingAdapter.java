/*
 * Shows TableRow entries with the market_tfex_investor layout, one holder per row, and each holder
 * binds the whole TableRow.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.TableRow;
import com.brabetix.settrade.viewholders.TfexDealingVH;

import java.util.List;

public class TfexDealingAdapter extends RecyclerView.Adapter {
    private List<TableRow> items;

    public TfexDealingAdapter(Context context, List<TableRow> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the current list on each call, so it reflects setItems right away.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDealingViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDealing((TfexDealingVH) holder,position);
    }


    public void bindDealing(TfexDealingVH holder, int position){
        // The position maps straight to the list index, since there is no header row here.
        TableRow item = items.get(position);
        holder.bind(item);
    }

    /**
     * Replaces the list reference without any notify call, so the caller has to trigger the
     * refresh.
     */
    public void setItems(List<TableRow> items){
        this.items = items;
    }

    public TfexDealingVH createDealingViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.market_tfex_investor,parent,false);
        return new TfexDealingVH(view);
    }

}
