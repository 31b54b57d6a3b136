/*
 * Performs the ButterKnife lookups for FundProfileVH and connects clicks on the link_more view to
 * clickMore. unbind undoes both.
 */
package com.brabetix.settrade.viewholders.fund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class FundProfileVH_ViewBinding<T extends FundProfileVH> implements Unbinder {
  protected T target;

  private View linkMoreView;

  public FundProfileVH_ViewBinding(final T target, View source) {
    this.target = target;

    target.itemHeader = Utils.findRequiredViewAsType(source, R.id.item_header, "field 'itemHeader'", PrimaryTextView.class);
    target.itemDetail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", PrimaryTextView.class);
    View view;
    // The link is found first as a plain View, so the same reference can carry the click listener
    // and be kept for unbind. It is then cast for the field.
    view = Utils.findRequiredView(source, R.id.link_more, "field 'linkMore' and method 'clickMore'");
    target.linkMore = Utils.castView(view, R.id.link_more, "field 'linkMore'", PrimaryTextView.class);
    linkMoreView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks before it calls clickMore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickMore();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemHeader = null;
    target.itemDetail = null;
    target.linkMore = null;

    // Removing the listener drops the listener's reference to the holder.
    linkMoreView.setOnClickListener(null);
    linkMoreView = null;

    this.target = null;
  }
}
