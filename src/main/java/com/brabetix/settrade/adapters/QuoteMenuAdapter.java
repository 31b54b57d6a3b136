/*
 * Lays out ResultCode menu entries as equal-width R.layout.menu cells bound with a shared
 * Typeface. Each QuoteMenuVH receives this adapter and reports taps through onItemClicked, which
 * forwards the chosen ResultCode to the QuoteMenuListener.
 */
package com.brabetix.settrade.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.ResultCode;
import com.brabetix.settrade.viewholders.QuoteMenuVH;

import java.util.ArrayList;

public class QuoteMenuAdapter extends RecyclerView.Adapter {

    private ArrayList<ResultCode> items;
    private Typeface typeface;
    private QuoteMenuListener listener;
    /**
     * Total width shared among the cells; it is unboxed when used, so it must not be null.
     */
    private Integer width;

    public QuoteMenuAdapter(ArrayList<ResultCode> items, Typeface typeface, QuoteMenuListener listener, Integer width) {
        this.items = items;
        this.typeface = typeface;
        this.listener = listener;
        this.width = width;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((QuoteMenuVH) holder, position);
    }

    public void bindViewHolder(QuoteMenuVH holder, int position) {
        holder.bindMenuItem(items.get(position), typeface);
        // Integer division splits the width evenly: 900 across 4 items gives 225 each, while 1000
        // across 3 gives 333 and leaves 1 unused.
        holder.itemView.getLayoutParams().width = width / getItemCount();
    }

    public QuoteMenuVH createMenuViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu, parent, false);
        return new QuoteMenuVH(view, this);
    }

    public void onItemClicked(int position) {
        listener.onMenuItemSelected(items.get(position));
    }
}
