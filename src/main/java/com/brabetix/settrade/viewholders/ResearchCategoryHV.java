/*
 * Shows one labelled item of a grouped research category list. Taps anywhere on the row go to the
 * ResearchCategoryAdapter with the item's group index and its index within the group.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.adapters.ResearchCategoryAdapter;

public class ResearchCategoryHV extends RecyclerView.ViewHolder implements View.OnClickListener {
  @BindView(R.id.item_label) TextView itemLabel;

  private ResearchCategoryAdapter listener;
  private int groupPosition;
  private int itemPosition;

  public ResearchCategoryHV(View itemView, ResearchCategoryAdapter listener) {
    super(itemView);
    this.listener = listener;
    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(this);
  }

  /**
   * Both indexes are kept for the click handler and are 0 until the first bind.
   */
  public void bind(int groupPosition, int itemPosition, String item) {
    this.groupPosition = groupPosition;
    this.itemPosition = itemPosition;
    itemLabel.setText(item);
  }

  @Override
  public void onClick(View v) {
    listener.onItemClick(groupPosition, itemPosition);
  }
}
