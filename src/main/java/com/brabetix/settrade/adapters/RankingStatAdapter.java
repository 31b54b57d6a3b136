/*
 * Shows a ranking table of StockQuote rows under one header row. Adapter position 0 is view type
 * 0, a top_gainer_header bound by RankingStatHeaderVM. Every later position is type 1, a
 * top_gainer_item that RankingStatItemVH binds to the quote at position minus one, together with
 * the category and the shared action listener.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.StockQuote;
import com.brabetix.settrade.viewholders.RankingStatHeaderVM;
import com.brabetix.settrade.viewholders.RankingStatItemVH;
import com.brabetix.settrade.viewholders.rankings.BaseRankingViewHolder;

import java.util.List;

public class RankingStatAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StockQuote> items;
    private String category;
    private BaseRankingViewHolder.OnRankingActionListener listener;

    public RankingStatAdapter(Context context, List<StockQuote> items, String category, BaseRankingViewHolder.OnRankingActionListener listener) {
        this.context = context;
        this.items = items;
        this.category = category;
        this.listener = listener;
    }

    // adapter position 0 is the header row
    private StockQuote getItemAt(int index) {
        return items.get(index - 1);
    }

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the header: three quotes give four rows.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        return 1;
    }

    public int findPositionBySymbol(String symbol) {
        // Returns the index in items, not the adapter position, which is one higher. With symbols
        // A, B, C, "B" gives 1, and an unknown symbol gives items.size(), here 3.
        int pos = 0;
        for (pos = 0; pos < items.size(); pos++) {
            if (items.get(pos).getAbbrName().equals(symbol)) {
                return pos;
            }
        }
        return pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRankingViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseRankingViewHolder) holder, position);

    }

    public void bindViewHolder(BaseRankingViewHolder holder, int position) {
        if (holder instanceof RankingStatHeaderVM) {
            ((RankingStatHeaderVM) holder).bindHeader(items.get(position), category);
        } else if (holder instanceof RankingStatItemVH) {
            StockQuote stockQuote = getItemAt(position);
            holder.bind(stockQuote, category, position, stockQuote.getProductType());
            // Set on every bind because holders are recycled between rows.
            holder.setListener(listener);
        }
    }

    public void setItems(List<StockQuote> items) {
        // No refresh is triggered here.
        this.items = items;
    }

    public BaseRankingViewHolder createRankingViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_gainer_header, parent, false);
            return new RankingStatHeaderVM(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_gainer_item, parent, false);
            return new RankingStatItemVH(view, context);
        }
        // Only types 0 and 1 come from getItemViewType, so this return is not reached.
        return null;
    }

}
