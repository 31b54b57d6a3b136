/*
 * Binds NotificationVH's views and its two click handlers to the item view. The detail container
 * is both a field and the tap target for onClickItem. The delete button is kept only to route its
 * clicks to deleteItem. unbind nulls the fields, detaches both listeners and drops the target, so
 * calling it twice throws.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class NotificationVH_ViewBinding<T extends NotificationVH> implements Unbinder {
  protected T target;

  private View viewNotiDetailContainer;

  private View viewBtnItemDelete;

  public NotificationVH_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The container is found once as a plain View and then cast to LinearLayout, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.noti_detail_container, "field 'notiDetailContainer' and method 'onClickItem'");
    target.notiDetailContainer = Utils.castView(view, R.id.noti_detail_container, "field 'notiDetailContainer'", LinearLayout.class);
    viewNotiDetailContainer = view;
    // ButterKnife's debouncing listener keeps a quick double tap from running onClickItem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
    target.notiTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notiTitle'", TextView.class);
    target.notiBody = Utils.findRequiredViewAsType(source, R.id.notification_body, "field 'notiBody'", TextView.class);
    target.greenBar = Utils.findRequiredView(source, R.id.greenbar, "field 'greenBar'");
    view = Utils.findRequiredView(source, R.id.btn_item_delete, "method 'deleteItem'");
    viewBtnItemDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteItem();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.notiDetailContainer = null;
    target.notiTitle = null;
    target.notiBody = null;
    target.greenBar = null;

    // Listeners are removed so later taps do not reach a holder whose fields are already null.
    viewNotiDetailContainer.setOnClickListener(null);
    viewNotiDetailContainer = null;
    viewBtnItemDelete.setOnClickListener(null);
    viewBtnItemDelete = null;

    this.target = null;
  }
}
