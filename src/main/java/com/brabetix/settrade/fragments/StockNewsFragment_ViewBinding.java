/*
 * Binds the news header, the news RecyclerView and the no-info label into StockNewsFragment,
 * throwing with the quoted field name if any id is absent or of another type; unbind nulls the
 * three fields and the target, and throws if the bindings were already cleared.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class StockNewsFragment_ViewBinding<T extends StockNewsFragment> implements Unbinder {
  protected T target;

  public StockNewsFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.newsHeader = Utils.findRequiredViewAsType(view, R.id.news_header, "field 'newsHeader'", TextView.class);
    target.newsRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'newsRecyclerView'", RecyclerView.class);
    target.noInfoTv = Utils.findRequiredViewAsType(view, R.id.no_info_label, "field 'noInfoTv'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsHeader = null;
    target.newsRecyclerView = null;
    target.noInfoTv = null;

    this.target = null;
  }
}
