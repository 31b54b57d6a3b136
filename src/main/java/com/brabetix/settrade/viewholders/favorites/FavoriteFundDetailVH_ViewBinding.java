/*
 * Attaches a FavoriteFundDetailVH's fields to views in its row layout and routes clicks. The
 * delete button is both stored in deleteBtn and given a listener calling onItemDelete, while the
 * row calls onClickItem. unbind undoes all of this and may run only once.
 */
package com.brabetix.settrade.viewholders.favorites;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryButton;
import com.brabetix.settrade.views.PrimaryTextView;

public class FavoriteFundDetailVH_ViewBinding<T extends FavoriteFundDetailVH> implements Unbinder {
  protected T target;

  private View deleteButtonView;

  private View favDetailItemView;

  public FavoriteFundDetailVH_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nav = Utils.findRequiredViewAsType(source, R.id.tv_nav, "field 'nav'", PrimaryTextView.class);
    target.fundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'fundName'", PrimaryTextView.class);
    target.asOfDate = Utils.findRequiredViewAsType(source, R.id.tv_as_of_date, "field 'asOfDate'", PrimaryTextView.class);
    // One lookup serves both the field and the listener, so the message names both; castView then
    // checks that the view is a PrimaryButton.
    view = Utils.findRequiredView(source, R.id.btn_fav_item_delete, "field 'deleteBtn' and method 'onItemDelete'");
    target.deleteBtn = Utils.castView(view, R.id.btn_fav_item_delete, "field 'deleteBtn'", PrimaryButton.class);
    deleteButtonView = view;
    // Debounced, so repeat taps that arrive before the main thread runs again are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.fav_detail_item, "method 'onClickItem'");
    favDetailItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call; nulling the fields and listeners drops the references that the
    // holder and the captured listeners would otherwise keep.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nav = null;
    target.fundName = null;
    target.asOfDate = null;
    target.deleteBtn = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    favDetailItemView.setOnClickListener(null);
    favDetailItemView = null;

    this.target = null;
  }
}
