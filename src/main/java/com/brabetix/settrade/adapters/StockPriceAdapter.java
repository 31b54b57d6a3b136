/*
 * Shows AlertRule entries with the price_info layout, one row each, and passes every row the same
 * showDetails flag chosen at construction. The constructor's context goes to each holder;
 * inflation uses the parent's context instead.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.AlertRule;
import com.brabetix.settrade.viewholders.StockPriceVH;

import java.util.ArrayList;

public class StockPriceAdapter extends RecyclerView.Adapter {

    private ArrayList<AlertRule> items;
    private Context context;
    /**
     * Fixed for the adapter's lifetime; each bind passes it unchanged to the holder.
     */
    private Boolean showDetails = false;

    public StockPriceAdapter(Context context, ArrayList<AlertRule> items,Boolean showDetails){
        this.context = context;
        this.items = items;
        this.showDetails = showDetails;
    }

    @Override
    public int getItemCount() {
        // There is no setter, so the row count follows whatever the caller does to the same
        // ArrayList it passed in.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPriceViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPrice((StockPriceVH) holder,position);
    }

    public void bindPrice(StockPriceVH holder, int position){
        AlertRule price = items.get(position);
        holder.bind(price,showDetails);
    }

    public StockPriceVH createPriceViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.price_info,parent,false);
        return new StockPriceVH(view,context);
    }
}
