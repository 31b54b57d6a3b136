/*
 * Shows a fund profile as a fixed sequence of rows in which the position alone decides the layout
 * and the binding. Position 6 uses the table layout with FundProfileVHTable, and every other
 * position uses FundProfileVH. Positions 5 and 6 must hold a nested List<DetailItem> instead of a
 * single DetailItem.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.DetailItem;
import com.brabetix.settrade.viewholders.fund.FundBaseViewHolder;
import com.brabetix.settrade.viewholders.fund.FundProfileVH;
import com.brabetix.settrade.viewholders.fund.FundProfileVHTable;

import java.util.ArrayList;
import java.util.List;

public class FundProfileAdapter extends RecyclerView.Adapter {

    private Context context;
    List<DetailItem> items = new ArrayList<>();

    public FundProfileAdapter(Context context, List<DetailItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type equals the position, each row is its own type. buildViewHolder
        // therefore sees 6 only for the table row, and a holder is never reused at a different
        // position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((FundBaseViewHolder) viewHolder, position);
    }

    public void bindViewHolder(FundBaseViewHolder holder, int position) {
        //special adapter to handle case that the data is in format of table, in  bindRows
        if (position == 5) {
            ((FundProfileVH) holder).bindInfoWithMore((List<DetailItem>) items.get(position));
        } else if (position == 6) {
            ((FundProfileVHTable) holder).bindRows((List<DetailItem>) items.get(position));
        } else {
            ((FundProfileVH) holder).bindInfo(items.get(position));
        }
    }

    public FundBaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.fund_profile_item_table, parent, false);

            return new FundProfileVHTable(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.fund_profile_item, parent, false);
            return new FundProfileVH(view, context);
        }


    }
}
