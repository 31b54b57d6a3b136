/*
 * Lists research news items and sends clicks to a PortfolioView. Each LatestResearchVH is built
 * with a reference to this adapter. onItemClicked turns a position into that item's link and
 * passes it to the view's openLink.
 */
package com.brabetix.settrade.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.NewsItem2;
import com.brabetix.settrade.views.PortfolioView;
import com.brabetix.settrade.viewholders.LatestResearchVH;

import java.util.List;

public class LatestResearchAdapter extends android.support.v7.widget.RecyclerView.Adapter {

    private List<NewsItem2> items;
    private PortfolioView listener;

    public LatestResearchAdapter(List<NewsItem2> items, PortfolioView listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((LatestResearchVH) viewHolder, position);
    }

    public void bindViewHolder(LatestResearchVH holder, int position) {
        holder.bindResearch(items.get(position));
    }

    /**
     * Hands the clicked item's link to listener.openLink. A null position throws on unboxing.
     */
    public void onItemClicked(Integer position) {
        // The lookup uses the current items list. A position taken before setItems may point at a
        // different entry or throw IndexOutOfBoundsException.
        listener.openLink(items.get(position).getLink());
    }

    public void setItems(List<NewsItem2> items) {
        // Replaces the list without notifying observers.
        this.items = items;
    }

    public LatestResearchVH buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.latest_research_item, parent, false);
        return new LatestResearchVH(view, this);
    }
}
