/*
 * Shows title/value statistic pairs as market_statistic_item rows bound through
 * MarketStatisticsVH. The pairs sit in two parallel lists that only addItem fills, and the row
 * count comes from titles.
 */
package com.brabetix.settrade.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.viewholders.MarketStatisticsVH;

import java.util.ArrayList;
import java.util.List;

public class MarketStatisticsAdapter extends RecyclerView.Adapter {
    private List<String> titles = new ArrayList<>();
    private List<String> values = new ArrayList<>();

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMarketStatisticsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MarketStatisticsVH) holder, position);

    }

    public void bindViewHolder(MarketStatisticsVH holder, int position) {
        // Position reads the same index from both lists; addItem appends to each, so they stay the
        // same length.
        holder.bindStat(titles.get(position), values.get(position));
    }

    public void addItem(String title, String value) {
        // No refresh is triggered, so pairs added after the list is shown appear only once the
        // caller notifies the adapter.
        titles.add(title);
        values.add(value);
    }

    public MarketStatisticsVH createMarketStatisticsViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_statistic_item, parent, false);
        return new MarketStatisticsVH(view);
    }

}
