/*
 * Connects NotificationSettingFragment's three Switch fields to their layout ids through
 * findRequiredViewAsType, which fails on a missing or mistyped view. unbind sets the fields and
 * the target to null.
 */
package com.brabetix.settrade.fragments;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class NotificationSettingFragment_ViewBinding<T extends NotificationSettingFragment> implements Unbinder {
  protected T target;

  public NotificationSettingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.marketAlertSwitch = Utils.findRequiredViewAsType(source, R.id.market_alert_switch, "field 'marketAlertSwitch'", Switch.class);
    target.generalNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.general_notification_switch, "field 'generalNotificationSwitch'", Switch.class);
    target.listedCompanyNewsSwitch = Utils.findRequiredViewAsType(source, R.id.listed_company_news_switch, "field 'listedCompanyNewsSwitch'", Switch.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.marketAlertSwitch = null;
    target.generalNotificationSwitch = null;
    target.listedCompanyNewsSwitch = null;

    this.target = null;
  }
}
