/*
 * Binds the web view and the login prompt into a Click2winFragment and routes taps on the login
 * button to openLoginScreen through a debounced listener. unbind clears both fields, detaches that
 * listener and can succeed only once.
 */
package com.brabetix.settrade.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class Click2winFragment_ViewBinding<T extends Click2winFragment> implements Unbinder {
  protected T target;

  /**
   * The login button has no field on the fragment, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View loginButtonView;

  public Click2winFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.requireLoginPage = Utils.findRequiredViewAsType(source, R.id.require_login_display, "field 'requireLoginPage'", LinearLayout.class);

    View loginButton;
    loginButton = Utils.findRequiredView(source, R.id.login_btn, "method 'openLoginScreen'");
    loginButtonView = loginButton;
    loginButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLoginScreen();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the already-cleared button view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.requireLoginPage = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    this.target = null;
  }
}
