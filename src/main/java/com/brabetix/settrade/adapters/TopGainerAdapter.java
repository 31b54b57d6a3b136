/*
 * Lists StockQuote gainers under one header row. Adapter position 0 is the header (view type 0)
 * and position n shows gainers.get(n-1) (view type 1). The header is bound with the change label,
 * the market label, the period and the first quote. Item rows get their quote, the change label,
 * their adapter position and the product type, plus the ranking listener.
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
import com.brabetix.settrade.viewholders.rankings.HeaderTopGainerVH;
import com.brabetix.settrade.viewholders.rankings.ItemTopGainerViewHolder;

import java.util.List;

public class TopGainerAdapter extends RecyclerView.Adapter {
    private List<StockQuote> gainers;
    private Context context;
    private String changeLabel;
    private String marketLabel;
    private String period;

    private BaseRankingViewHolder.OnRankingActionListener listener;

    /**
     * marketLabel and period are used only by the header row.
     */
    public TopGainerAdapter(Context context, List<StockQuote> gainers, String changeLabel, BaseRankingViewHolder.OnRankingActionListener listener, String marketLabel, String period){
        this.context = context;
        this.gainers = gainers;
        this.changeLabel = changeLabel;
        this.listener = listener;
        this.marketLabel = marketLabel;
        this.period = period;
    }

    // position 0 is the header, so item rows are shifted by one
    private StockQuote getGainer(int position) {
        // For example, position 3 reads gainers.get(2); position 0 belongs to the header and must
        // not reach here.
        return gainers.get(position-1);
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        return gainers.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if( isHeaderPosition(position) )
            return 0;
        else
            return 1;
    }

    /**
     * Returns the list index of the first quote whose abbreviated name equals symbol, or
     * gainers.size() if none matches. For example, [X, Y] gives 0 for X and 2 for Z. The matching
     * adapter position is one higher.
     */
    public int findGainerPosition(String symbol){
        for(int i=0;i<gainers.size();i++){
            if(gainers.get(i).getAbbrName().equals(symbol)){
                return i;
            }
        }
        return gainers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGainerViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGainer((BaseRankingViewHolder) holder,position);
    }


    public void bindGainer(BaseRankingViewHolder holder, int position){
        // At the header the position is 0, so gainers.get(position) hands the header the first
        // quote, and the list needs at least one entry when the header binds.
        if( holder instanceof HeaderTopGainerVH ) {
            ((HeaderTopGainerVH) holder).bindGainer(this.changeLabel, this.gainers.get(position), this.marketLabel, this.period);
        }else if( holder instanceof ItemTopGainerViewHolder ) {
            StockQuote gainer = getGainer(position);
            // Passes the adapter position, not the list index, so the first gainer row receives 1.
            holder.bind(gainer, this.changeLabel, position, gainer.getProductType());
            holder.setListener(this.listener);
        }
    }

    /**
     * getItemViewType yields only types 0 and 1; any other value returns null.
     */
    public BaseRankingViewHolder createGainerViewHolder(ViewGroup parent, int viewType){
        if(viewType==0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_gainer_header, parent, false);
            return new HeaderTopGainerVH(v);
        }
        else if(viewType==1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_gainer_item, parent, false);
            return new ItemTopGainerViewHolder(v, this.context);
        }
        return null;
    }
}
