/*
 * Lists InvestorType2 entries as market_investor_item rows, handing each entry to
 * InvestorVH.bindInvestor. There is a single row type, so viewType is passed along but does not
 * choose a layout.
 */
package com.brabetix.settrade.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.InvestorType2;
import com.brabetix.settrade.viewholders.InvestorVH;

import java.util.List;

public class InvestorAdapter extends RecyclerView.Adapter {
    private List<InvestorType2> investors;

    public InvestorAdapter(List<InvestorType2> investors) {
        this.investors = investors;
    }

    @Override
    public int getItemCount() {
        return investors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInvestorViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createInvestorViewHolder is the only place that makes holders for
        // this adapter.
        bindViewHolder((InvestorVH) holder, position);
    }

    public void bindViewHolder(InvestorVH holder, int position) {
        // Position indexes the investors list directly; there are no header rows.
        holder.bindInvestor(investors.get(position));
    }

    public InvestorVH createInvestorViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_investor_item, parent, false);
        return new InvestorVH(view);
    }

}
