/*
 * Connects the consent screen's layout to GDPRActivity. The constructor looks up every required
 * view by id, stores it in the activity's fields and attaches click listeners that forward to the
 * activity's handlers. unbind reverses this: it nulls the fields and detaches the listeners, and
 * it can run only once per instance.
 */
package com.brabetix.settrade.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryButton;

public class GDPRActivity_ViewBinding<T extends GDPRActivity> implements Unbinder {
  protected T target;

  /**
   * These keep the clickable views so that unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View acceptGdprView;

  private View declineGdprView;

  private View thaiButtonView;

  private View englishButtonView;

  public GDPRActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.gdprWebView = Utils.findRequiredViewAsType(source, R.id.gdpr_wv, "field 'gdprWebView'", WebView.class);
    View view;
    // The description names both the field and the handler; it appears in the error raised when
    // the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.acceptGDPR_btn, "field 'acceptGDPRBtn' and method 'clickAgreeButton'");
    // castView checks that the view is a PrimaryButton before it is stored in the activity.
    target.acceptGDPRBtn = Utils.castView(view, R.id.acceptGDPR_btn, "field 'acceptGDPRBtn'", PrimaryButton.class);
    acceptGdprView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // calls clickAgreeButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgreeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.declineGDPR_btn, "field 'declineGDPRBtn' and method 'clickCancelButton'");
    target.declineGDPRBtn = Utils.castView(view, R.id.declineGDPR_btn, "field 'declineGDPRBtn'", PrimaryButton.class);
    declineGdprView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.langTH_btn, "field 'thBtn' and method 'changeThLanguage'");
    target.thBtn = Utils.castView(view, R.id.langTH_btn, "field 'thBtn'", PrimaryButton.class);
    thaiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeThLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.langEN_btn, "field 'enBtn' and method 'changeEnLanguage'");
    target.enBtn = Utils.castView(view, R.id.langEN_btn, "field 'enBtn'", PrimaryButton.class);
    englishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEnLanguage();
      }
    });
    // The checkboxes get no click bindings here; GDPRActivity attaches its own change listener in
    // onCreate.
    target.acceptTermsCheckBox = Utils.findRequiredViewAsType(source, R.id.acceptTermsAndConditionsCheckBox, "field 'acceptTermsCheckBox'", CheckBox.class);
    target.acceptNewsCheckBox = Utils.findRequiredViewAsType(source, R.id.acceptNewsCheckBox, "field 'acceptNewsCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gdprWebView = null;
    target.acceptGDPRBtn = null;
    target.declineGDPRBtn = null;
    target.thBtn = null;
    target.enBtn = null;
    target.acceptTermsCheckBox = null;
    target.acceptNewsCheckBox = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    acceptGdprView.setOnClickListener(null);
    acceptGdprView = null;
    declineGdprView.setOnClickListener(null);
    declineGdprView = null;
    thaiButtonView.setOnClickListener(null);
    thaiButtonView = null;
    englishButtonView.setOnClickListener(null);
    englishButtonView = null;

    this.target = null;
  }
}
