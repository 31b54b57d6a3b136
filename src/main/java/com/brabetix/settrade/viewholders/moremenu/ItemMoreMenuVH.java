/*
 * Shows one entry of a more-menu section. Clicks are reported to MoreMenuAdapter with the section
 * and entry positions recorded at the last bind.
 */
package com.brabetix.settrade.viewholders.moremenu;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.MoreMenuAdapter;
import com.brabetix.settrade.models.NamedStringList;

public class ItemMoreMenuVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.item_label)
    TextView itemLabel;

    private MoreMenuAdapter listener;
    private int groupPosition;
    private int childPosition;

    public ItemMoreMenuVH(View view, MoreMenuAdapter listener) {
        super(view);
        this.listener = listener;
        ButterKnife.bind(this, view);
        // The whole row is the click target, set once here rather than on each bind.
        view.setOnClickListener(this);

    }


    /**
     * childPosition indexes menu.getItems(), so it must be less than that list's size.
     */
    public void bindItem(NamedStringList menu,int groupPosition,int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;


        itemLabel.setText(menu.getItems().get(childPosition));

    }

    @Override
    public void onClick(View v) {
        Log.d("itemclick", "onClick: ");
        // A click before any bindItem call reports 0 and 0, the int default values.
        listener.onItemClicked(groupPosition, childPosition);
    }
}
