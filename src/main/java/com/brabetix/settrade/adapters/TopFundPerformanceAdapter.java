/*
 * Lists FundPerformance entries under a single header row that shows the period. Adapter position
 * 0 is the header (view type 0) and position n is funds[n-1] (view type 1), so the count is one
 * more than the array length. Item holders receive the period and the shared
 * OnRankingActionListener at bind time.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.FundPerformance;
import com.brabetix.settrade.viewholders.rankings.BaseRankingViewHolder;
import com.brabetix.settrade.viewholders.rankings.HeaderTopFundPerformanceVH;
import com.brabetix.settrade.viewholders.rankings.ItemTopFundPerformanceViewHolder;

public class TopFundPerformanceAdapter extends RecyclerView.Adapter {
    private FundPerformance[] funds;
    private Context context;
    private String period;
    private BaseRankingViewHolder.OnRankingActionListener listener;


    public TopFundPerformanceAdapter(Context context, FundPerformance[] funds, String period, BaseRankingViewHolder.OnRankingActionListener listener){
        this.context = context;
        this.funds = funds;
        this.period = period;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Writes the fund count to the debug log on every call.
        Log.d("topfundperformance","getItemCount: "+funds.length);
        // one extra row for the header
        return funds.length+1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Returns the array index of the first fund whose abbreviated name equals fundName, or
     * funds.length if none does. For example, names [A, B] give 1 for B and 2 for C. The result is
     * an array index, one less than the matching adapter position.
     */
    public int findFundPosition(String fundName){
        for(int i=0;i<funds.length;i++){
            if(funds[i].getAbbrName().equals(fundName))
                return i;
        }
        return funds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFundViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFundViewHolder((BaseRankingViewHolder)holder,position);
    }


    public void bindFundViewHolder(BaseRankingViewHolder holder, int position){
        // The holder's class, fixed by its view type at creation, picks the branch rather than the
        // position.
        if(holder instanceof HeaderTopFundPerformanceVH) {
            ((HeaderTopFundPerformanceVH) holder).bindPeriod(this.period);
        }else{
            ((ItemTopFundPerformanceViewHolder) holder).bindFund(funds[position - 1], period);
            // Set on each bind of an item holder; the header holder never gets the listener.
            holder.setListener(listener);
        }
    }

    public BaseRankingViewHolder createFundViewHolder(ViewGroup parent, int viewType){
        Log.d("rankingfund","onCreateViewHolder: "+viewType);
        if(viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_fund_performance_header, parent, false);
            return new HeaderTopFundPerformanceVH(v);
        }else if(viewType == 1){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_fund_performance_item, parent, false);
            return new ItemTopFundPerformanceViewHolder(v,context);
        }
        return null;
    }
}
