/*
 * Binds FloatingBannerDialog's ad view and close button, and routes clicks on two views. The close
 * button calls onCloseButtonClicked and the view with id dialog calls onBgClicked. unbind nulls
 * both fields, detaches both listeners and clears the target. It may run once per binding.
 */
package com.brabetix.settrade.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.brabetix.settrade.R;

public class FloatingBannerDialog_ViewBinding<T extends FloatingBannerDialog> implements Unbinder {
  protected T target;

  private View closeButton;

  private View dialogBackground;

  public FloatingBannerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.adView = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adView'", PublisherAdView.class);
    // The close button is both stored in target.btnClose as a plain View and given a click
    // handler, hence the combined description.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseButtonClicked'");
    target.btnClose = view;
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
    // The view with id dialog gets its own listener, separate from the close button, and is not
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.dialog, "method 'onBgClicked'");
    dialogBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBgClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adView = null;
    target.btnClose = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    // The second listener must be removed as well, or that view keeps a reference to the target.
    dialogBackground.setOnClickListener(null);
    dialogBackground = null;

    this.target = null;
  }
}
