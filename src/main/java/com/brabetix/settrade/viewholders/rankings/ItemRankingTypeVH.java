/*
 * Row holder for a ranking-type label in a grouped list. bind records the group and item positions
 * along with the label text. A click anywhere on the row passes those two positions back to the
 * adapter's onItemClick.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.RankingSectionAdapter;

public class ItemRankingTypeVH extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  @BindView(R.id.item_label) TextView itemLabel;
  private RankingSectionAdapter adapter;
  private int groupPosition;
  private int itemPosition;

  public ItemRankingTypeVH(View view, RankingSectionAdapter adapter) {
    super(view);
    this.adapter = adapter;
    ButterKnife.bind(this, view);
    // The holder listens on the whole row, so onClick uses whatever positions the latest bind
    // stored.
    view.setOnClickListener(this);
  }

  public void bind(int groupPosition, int itemPosition, String label) {
    this.groupPosition = groupPosition;
    this.itemPosition = itemPosition;
    itemLabel.setText(label);
  }

  @Override public void onClick(View view) {
    adapter.onItemClick(groupPosition, itemPosition);
  }
}
