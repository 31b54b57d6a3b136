/*
 * Displays an average-ranking table: one header row followed by a row for each StockQuote. Adapter
 * position 0 is the header and any position p of 1 or more maps to items[p - 1], so the count is
 * one more than the list size. The header is bound from the first quote, and each item row gets
 * the shared ranking listener.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.StockQuote;
import com.brabetix.settrade.viewholders.rankings.BaseRankingViewHolder;
import com.brabetix.settrade.viewholders.rankings.HeaderIaaTopAvgVH;
import com.brabetix.settrade.viewholders.rankings.ItemIaaTopAvgVH;

import java.util.List;

public class IaaTopAverageAdapter extends RecyclerView.Adapter {
    private List<StockQuote> items;
    private Context context;
    private BaseRankingViewHolder.OnRankingActionListener listener;

    public IaaTopAverageAdapter(Context context, List<StockQuote> items, BaseRankingViewHolder.OnRankingActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    private StockQuote getItem(int position) {
        // Turns an adapter position into a list index. With three quotes, positions 1, 2 and 3
        // read items[0], items[1] and items[2].
        return this.items.get(position - 1);
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns the list index, not the adapter position, so the matching row sits at the returned
     * index plus 1. When nothing matches, the result is items.size(), for example 3 for three
     * quotes. A quote whose getAbbrName() is null throws NullPointerException.
     */
    public int findPositionOf(String abbrName) {

        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).getAbbrName().equals(abbrName)) {
                return i;
            }
        }
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((BaseRankingViewHolder) viewHolder, position);
    }

    public void bindViewHolder(BaseRankingViewHolder holder, int position) {
        // The header reads items.get(0), so an empty list throws IndexOutOfBoundsException when
        // the header is bound.
        if (holder instanceof HeaderIaaTopAvgVH) {
            ((HeaderIaaTopAvgVH) holder).bindData(this.items.get(0));
        } else if (holder instanceof ItemIaaTopAvgVH) {
            StockQuote item = getItem(position);
            // The third argument is the adapter position, not the list index.
            holder.bind(item, "", position, item.getProductType());
            holder.setListener(this.listener);
        }
    }

    public BaseRankingViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.iaa_consensus_header, parent, false);
            return new HeaderIaaTopAvgVH(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.top_gainer_item, parent, false);
            return new ItemIaaTopAvgVH(view, context);
        }
        return null;
    }

}
