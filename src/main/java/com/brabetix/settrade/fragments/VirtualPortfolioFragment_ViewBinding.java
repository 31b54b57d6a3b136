/*
 * Butter Knife binding for VirtualPortfolioFragment. It assigns the WebView and the login-prompt
 * layout to the fragment and wires the login button to openLoginScreen. unbind undoes all of this
 * and may run only once.
 */
package com.brabetix.settrade.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class VirtualPortfolioFragment_ViewBinding<T extends VirtualPortfolioFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed on this button.
   */
  private View loginButton;

  public VirtualPortfolioFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.requireLoginPage = Utils.findRequiredViewAsType(source, R.id.require_login_display, "field 'requireLoginPage'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'openLoginScreen'");
    loginButton = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a burst of clicks leads to a
    // single openLoginScreen call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openLoginScreen();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, before the listener is touched, because the target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.requireLoginPage = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the
    // button no longer keeps it reachable.
    loginButton.setOnClickListener(null);
    loginButton = null;

    this.target = null;
  }
}
