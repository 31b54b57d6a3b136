/*
 * Shows a FavoriteGroup's name as a section header label in the search list. bind only sets the
 * label text, and the holder has no click handling.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.adapters.SearchAdapter;
import com.brabetix.settrade.models.FavoriteGroup;
import com.brabetix.settrade.views.PrimaryTextView;

public class SearchHeaderVH extends RecyclerView.ViewHolder {

  @BindView(R.id.left_label) PrimaryTextView label;

  private SearchAdapter listener;

  public SearchHeaderVH(View itemView, SearchAdapter listener) {
    super(itemView);
    this.listener = listener;
    ButterKnife.bind(this, itemView);
  }

  public void bind(FavoriteGroup item) {
    label.setText(item.getName());
  }
}
