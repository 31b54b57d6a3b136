/*
 * Connects MoreFragment's three view fields, and routes taps on btn_close to closeWebView through
 * a DebouncingOnClickListener, which ignores rapid repeated taps. unbind sets the fields to null,
 * detaches the click listener and drops the target.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View closeButton;

  public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'menuRecycler'", RecyclerView.class);
    target.voucherBanner = Utils.findRequiredViewAsType(source, R.id.voucher_banner, "field 'voucherBanner'", RelativeLayout.class);
    target.voucherWebView = Utils.findRequiredViewAsType(source, R.id.voucher_wv, "field 'voucherWebView'", WebView.class);
    closeButton = Utils.findRequiredView(source, R.id.btn_close, "method 'closeWebView'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.closeWebView();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuRecycler = null;
    target.voucherBanner = null;
    target.voucherWebView = null;

    // Detaching the listener stops the button from holding a reference to the fragment after
    // unbinding.
    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}
