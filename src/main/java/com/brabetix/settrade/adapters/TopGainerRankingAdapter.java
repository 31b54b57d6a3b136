/*
 * Displays a ranking ordered by a chosen statistic: a header row followed by one row for each
 * StockQuote. Position 0 is the header, bound with sortKey, the first quote and sortStat. Any
 * position p of 1 or more shows items[p - 1], so the count is the list size plus 1. Each item row
 * gets its quote, sortStat and the shared listener.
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
import com.brabetix.settrade.viewholders.rankings.HeaderIaaSortByStatVH;
import com.brabetix.settrade.viewholders.rankings.ItemIaaSortByStatVH;

import java.util.List;

public class TopGainerRankingAdapter extends RecyclerView.Adapter {

    private List<StockQuote> items;
    private Context context;
    private BaseRankingViewHolder.OnRankingActionListener listener;
    private String sortKey;
    private int sortStat;

    public TopGainerRankingAdapter(Context context, List<StockQuote> items, String key, int sortStat, BaseRankingViewHolder.OnRankingActionListener listener) {
        this.context = context;
        this.items = items;
        this.sortKey = key;
        this.sortStat = sortStat;
        this.listener = listener;
    }

    private StockQuote getItem(int position) {
        // Position 1 reads items[0] and position n reads items[n - 1]. The header holder never
        // calls this.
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
     * Returns the list index, not the adapter position. When nothing matches, the result is
     * items.size(), for example 5 for five quotes. A quote whose getAbbrName() is null throws
     * NullPointerException.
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
        if (holder instanceof HeaderIaaSortByStatVH) {
            ((HeaderIaaSortByStatVH) holder).bindStat(this.sortKey, this.items.get(0), this.sortStat);
        } else if (holder instanceof ItemIaaSortByStatVH) {
            StockQuote item = getItem(position);
            // The third argument is sortStat, not the position, so every item row receives the
            // same value.
            holder.bind(item, "", this.sortStat, item.getProductType());
            holder.setListener(this.listener);
        }
    }

    public BaseRankingViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.top_gainer_header, parent, false);
            return new HeaderIaaSortByStatVH(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.top_gainer_item, parent, false);
            return new ItemIaaSortByStatVH(view, context);
        }
        return null;
    }
}
