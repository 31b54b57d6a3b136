/*
 * Displays a two-column popularity ranking: a header row followed by one row for each StockQuote.
 * Position 0 is the header and shows the first quote's datetime with the title given at
 * construction. Any position p of 1 or more shows items[p - 1], so the count is the list size plus
 * 1.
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
import com.brabetix.settrade.viewholders.rankings.HeaderPopularQuote;
import com.brabetix.settrade.viewholders.rankings.ItemPopularQuote;

import java.util.List;

public class PopularQuoteRankingAdapter extends RecyclerView.Adapter {

    private List<StockQuote> items;
    private Context context;
    private BaseRankingViewHolder.OnRankingActionListener listener;
    private String title;

    public PopularQuoteRankingAdapter(Context context, List<StockQuote> items, BaseRankingViewHolder.OnRankingActionListener listener, String title) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    private StockQuote getItem(int position) {
        // Position 1 reads items[0]. Position 0 would ask for index -1 and throw, but only item
        // holders, which are created for positions of 1 or more, call this.
        return items.get(position - 1);
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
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
     * Returns the list index, not the adapter position; the matching row is at the index plus 1.
     * When nothing matches, the result is items.size(). A quote whose getAbbrName() is null throws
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
        if (holder instanceof HeaderPopularQuote) {
            ((HeaderPopularQuote) holder).bindQuote(this.items.get(0).getDatetime(), title);
        } else if (holder instanceof ItemPopularQuote) {
            StockQuote item = getItem(position);
            // The adapter position goes in as the third argument, so the first quote's row
            // receives 1.
            holder.bind(item, "", position, item.getProductType());
            holder.setListener(listener);
        }
    }

    public void setItems(List<StockQuote> items) {
        // The title stays the same. No observer is notified, and the count follows the new list at
        // the next layout.
        this.items = items;
    }

    public BaseRankingViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ranking_two_col_header, parent, false);
            return new HeaderPopularQuote(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ranking_two_col_item, parent, false);
            return new ItemPopularQuote(view, context);
        }
        return null;
    }
}
