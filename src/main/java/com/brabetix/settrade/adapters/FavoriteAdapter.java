/*
 * Shows a list of favorites where one FavoriteViewType, held for the whole list, decides the row
 * layout. buildViewHolder asks that type to create the holder. bindViewHolder casts the holder to
 * the class that matches the type, binds the row and attaches the shared item listener. setItems
 * replaces the list and the type together, so the holders and the data switch at the same time.
 */
package com.brabetix.settrade.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.viewholders.favorites.FavoriteBaseVH;
import com.brabetix.settrade.viewholders.favorites.FavoriteFourDetailVH;
import com.brabetix.settrade.viewholders.favorites.FavoriteFundDetailVH;
import com.brabetix.settrade.viewholders.favorites.FavoriteSixDetailVH;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter {

    private FavoriteViewType type = FavoriteViewType.Stock;
    private List items = new ArrayList();
    private FavoriteBaseVH.ItemListener listener;

    public FavoriteAdapter() {
    }

    public FavoriteAdapter(FavoriteViewType type, List items) {
        this.type = type;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (type.equals(FavoriteViewType.Stock)) {
            return 0;
        } else if(type.equals(FavoriteViewType.Futures)) {
            return 1;
        }else if(type.equals(FavoriteViewType.Options)){
            return 2;
        }
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((FavoriteBaseVH) viewHolder, position);
    }

    public void setListener(FavoriteBaseVH.ItemListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(FavoriteBaseVH holder, int position) {
        if (holder == null) {
            return;
        }

        try {
            // Stock binds through the four-detail holder, Fund through the fund holder and every
            // other type through the six-detail holder. Any exception, such as a cast mismatch or
            // a position outside items, is printed, and the listener is then not set.
            if (type.equals(FavoriteViewType.Stock)) {
                ((FavoriteFourDetailVH) holder).bindItem(items.get(position), position);
            } else if (type.equals(FavoriteViewType.Fund)){
                ((FavoriteFundDetailVH) holder).bindItem(items.get(position), position);
            }else{
                ((FavoriteSixDetailVH) holder).bindItem(items.get(position), position);
            }
            // The listener is set again on every bind, so a recycled holder always carries the
            // current one.
            holder.setListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItems(List items, FavoriteViewType type ) {
        this.items = items;
        this.type = type;
        notifyDataSetChanged();
        notifyItemRangeChanged(0,items.size());
    }

    public FavoriteBaseVH buildViewHolder(ViewGroup parent, int viewType) {
        return this.type.createViewHolder(parent);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Refreshes the rows that moved up. For example, removing position 2 from five items
        // leaves four, so this marks 2 rows, positions 2 and 3, as changed.
        notifyItemRangeChanged(position, items.size() - position);
    }
}
