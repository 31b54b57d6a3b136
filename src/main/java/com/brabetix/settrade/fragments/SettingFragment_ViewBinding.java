/*
 * Binds the fingerprint_switch view into SettingFragment.fingerprintSwitch and clears it again on
 * unbind; an absent or wrongly typed view makes the constructor throw, and unbinding twice throws.
 */
package com.brabetix.settrade.fragments;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  public SettingFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.fingerprintSwitch = Utils.findRequiredViewAsType(view, R.id.fingerprint_switch, "field 'fingerprintSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fingerprintSwitch = null;

    this.target = null;
  }
}
