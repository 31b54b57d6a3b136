/*
 * Shows historical rows from a list of HistoricalItem, capped at maxCount rows, all inflated from
 * R.layout.quote_historical_3c. The type string picks the holder: "Stock" gets HistoricalItemVH
 * and any other type gets TfexHistoricalItemVH. onBindViewHolder then dispatches on the holder's
 * class. setData swaps the list and the type together and refreshes the whole list.
 */
package com.brabetix.settrade.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.holding.HistoricalItem;
import com.brabetix.settrade.viewholders.HistoricalItemVH;
import com.brabetix.settrade.viewholders.TfexHistoricalItemVH;

import java.util.List;

public class HistoricalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HistoricalItem> items;
    /**
     * Row cap; the two-argument constructor keeps this default of 20.
     */
    private int maxCount = 20;
    private boolean showDetails = true;
    private String type = "Stock";

    public HistoricalAdapter(List<HistoricalItem> items, int maxCount, String type) {
        this.items = items;
        this.maxCount = maxCount;
        this.type = type;
    }

    public HistoricalAdapter(List<HistoricalItem> items, String type) {
        this.items = items;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // Shows at most maxCount rows: 35 items with maxCount 20 give 20 rows, and 12 items give
        // 12.
        if (items.size() >= maxCount)
            return maxCount;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (type.equals("Stock"))
            return 0;
        else if (type.equals("Futures"))
            return 1;
        else
            return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder class follows the type field, not viewType, and both holders share one
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_historical_3c, parent, false);
        if (type.equals("Stock"))
            return new HistoricalItemVH(view);
        else
            return new TfexHistoricalItemVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoricalItemVH) {
            ((HistoricalItemVH) holder).bindItem(items.get(position), showDetails);
        } else {
            ((TfexHistoricalItemVH) holder).bind(items.get(position), showDetails);
        }
    }

    public void setData(List<HistoricalItem> items, String type) {
        this.items = items;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call use the new flag, since no refresh is triggered here.
     */
    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    public List<HistoricalItem> getItems() {
        return items;
    }

    public boolean isShowDetails() {
        return showDetails;
    }
}
