/*
 * Feeds a ListView-style list with one R.layout.menu row per SymbolInfo, showing its name in the
 * title TextView. A new row keeps its MenuItemHolder in the view tag and a recycled row reads it
 * back, so the TextView lookup happens only when a row is first inflated.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.SymbolInfo;

import java.util.List;

public class MenuAdapter2 extends BaseAdapter {
    private List<SymbolInfo> items;
    private Context context;

    public MenuAdapter2(Context context, List<SymbolInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuItemHolder holder;
        // A recycled view must come from this method, since its tag is cast to MenuItemHolder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.menu, viewGroup, false);
            holder = new MenuItemHolder();
            holder.titleView = (TextView) view.findViewById(R.id.title);
            view.setTag(holder);
        } else {
            holder = (MenuItemHolder) view.getTag();
        }
        holder.titleView.setText(items.get(i).getName());
        return view;
    }

    public class MenuItemHolder {
        private TextView titleView;
    }

}
