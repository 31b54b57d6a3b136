/*
 * Binds InvestmentFragmentDialog's list view and title to an inflated layout and routes the close
 * icon's clicks to onCloseButtonClicked through a debounced listener. unbind nulls both fields,
 * detaches the listener and clears the target, so a second call throws.
 */
package com.brabetix.settrade.dialogs;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class InvestmentFragmentDialog_ViewBinding<T extends InvestmentFragmentDialog>
    implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the dialog keeps no field for the close
   * icon.
   */
  private View closeButton;

  public InvestmentFragmentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item_set, "field 'listItem'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvTitle'", PrimaryTextView.class);
    view = Utils.findRequiredView(source, R.id.close_icon_btn, "method 'onCloseButtonClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItem = null;
    target.tvTitle = null;

    // Removing the listener stops the close icon from keeping the target reachable.
    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}
