/*
 * Feeds a ListView-style list with one row per InvestType, each row inflated from R.layout.menu
 * and showing the item's name in its title TextView. getView uses the view-holder pattern: a new
 * row stores a DrawerItemHolder in its tag, and a recycled row gets the holder back from that tag,
 * so findViewById runs once per row view.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.InvestType;

import java.util.List;

public class DrawerMenuAdapter extends BaseAdapter {
    private List<InvestType> items;
    private Context context;

    public DrawerMenuAdapter(Context context, List<InvestType> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DrawerItemHolder holder;
        // A recycled row must have been built by this method, because the else branch casts its
        // tag to DrawerItemHolder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.menu, viewGroup, false);
            holder = new DrawerItemHolder();
            holder.titleView = (TextView) view.findViewById(R.id.title);
            view.setTag(holder);
        } else {
            holder = (DrawerItemHolder) view.getTag();
        }
        holder.titleView.setText(items.get(position).getName());
        return view;
    }

    public class DrawerItemHolder {
        private TextView titleView;
    }

}
