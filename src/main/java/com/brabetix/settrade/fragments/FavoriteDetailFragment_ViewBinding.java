/*
 * Assigns FavoriteDetailFragment's two view fields from the ids fav_list and tv_fav_nodata in the
 * inflated layout, and nulls them on unbind. The constructor throws if either view is missing or
 * is of another type. unbind works once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class FavoriteDetailFragment_ViewBinding<T extends FavoriteDetailFragment> implements Unbinder {
  protected T target;

  public FavoriteDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mFavoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.fav_list, "field 'mFavoriteRecyclerView'", RecyclerView.class);
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.tv_fav_nodata, "field 'mNoDataText'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFavoriteRecyclerView = null;
    target.mNoDataText = null;

    this.target = null;
  }
}
