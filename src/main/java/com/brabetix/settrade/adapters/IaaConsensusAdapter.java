/*
 * Lists broker recommendations, one BrokerRecommendation per row, each bound through
 * IaaConsensusVH.bindConsensus in the iaa_content_item layout. The list comes from the constructor
 * and can be replaced with setItems.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.BrokerRecommendation;
import com.brabetix.settrade.viewholders.IaaConsensusVH;

import java.util.List;

public class IaaConsensusAdapter extends RecyclerView.Adapter {

    private List<BrokerRecommendation> items;
    private Context context;

    public IaaConsensusAdapter(Context context, List<BrokerRecommendation> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // items has no default, so a null list passed to the constructor makes this throw
        // NullPointerException.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((IaaConsensusVH) viewHolder, position);
    }

    public void bindViewHolder(IaaConsensusVH holder, int position) {
        holder.bindConsensus(this.items.get(position));
    }

    public void setItems(List<BrokerRecommendation> items) {
        // Only the reference is replaced and no observer is notified, so the caller must refresh
        // the RecyclerView afterwards.
        this.items = items;
    }

    public IaaConsensusVH buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.iaa_content_item, parent, false);
        return new IaaConsensusVH(view);
    }
}
