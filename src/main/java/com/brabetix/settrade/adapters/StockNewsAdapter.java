/*
 * Shows NewsItem rows using the news layout and sends a tapped item to the ItemView listener's
 * showItem. The list is set only through setItems, so that call has to come before the
 * RecyclerView asks for a count.
 */
package com.brabetix.settrade.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.viewholders.StockNewsHV;
import com.brabetix.settrade.views.ItemView;

import java.util.List;

public class StockNewsAdapter extends RecyclerView.Adapter {
    private List<NewsItem> items;
    private ItemView listener;


    public StockNewsAdapter(ItemView listener, Typeface font){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewsViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNews((StockNewsHV) holder,position);
    }


    public void bindNews(StockNewsHV holder, int position){
        NewsItem news = items.get(position);
        holder.bind(news);
    }

    /**
     * Called with a row position; the item is read from the current list at that index and handed
     * to showItem.
     */
    public void onNewsClick(Integer position){
        listener.showItem(items.get(position));
    }

    public void setItems(List<NewsItem> items){
        this.items = items;
    }

    public StockNewsHV createNewsViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.news,parent,false);
        // Each holder gets this adapter along with its inflated row view.
        return new StockNewsHV(itemView,this);
    }


}
