/*
 * Displays foreign market indices, one MarketIndex per row, each in the foreign_market_item layout
 * through ForeignMarketVH. setItems only replaces the list reference and notifies no observer, so
 * the caller must refresh the RecyclerView before the new list shows.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.MarketIndex;
import com.brabetix.settrade.viewholders.ForeignMarketVH;

import java.util.ArrayList;
import java.util.List;

public class ForeignMarketAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList();
    private Context context;

    public ForeignMarketAdapter(Context context) {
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
        bindViewHolder((ForeignMarketVH) viewHolder, position);
    }

    public void bindViewHolder(ForeignMarketVH holder, int position) {
        Log.d("foreign", "onBindViewHolder: " + position);
        // Every element of items must be a MarketIndex, or this cast throws ClassCastException.
        holder.bindModel((MarketIndex) this.items.get(position));
    }

    public void setItems(List items) {
        this.items = items;
    }

    public ForeignMarketVH buildViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView adds the view to the
        // parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.foreign_market_item, parent, false);
        return new ForeignMarketVH(view);
    }
}
