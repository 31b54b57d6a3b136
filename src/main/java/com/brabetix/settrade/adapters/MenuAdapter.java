/*
 * Feeds a list widget from a fixed array of menu strings, one row per entry. Each row inflates
 * market_list_item and caches its TextView in a holder stored as the view tag, so recycled rows
 * skip the lookup.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabetix.settrade.R;

public class MenuAdapter extends BaseAdapter {

    public class MenuViewHolder {
        private TextView label;
    }

    public interface MenuSelectionListener {
        public void onSelect(String selection);
    }

    private String[] items;
    private Context context;

    public MenuAdapter(Context context, String[] items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the string, so callers read items[position] for
        // the text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder viewHolder;

        // A null convertView means there is no recycled row, so a new one is inflated and tagged;
        // otherwise the holder tagged earlier is reused.
        if (convertView == null) {
            viewHolder = new MenuViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.market_list_item, parent, false);
            viewHolder.label = (TextView) convertView.findViewById(R.id.text_menu);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MenuViewHolder) convertView.getTag();
        }
        viewHolder.label.setText(items[position]);

        return convertView;
    }
}
