/*
 * Renders one notification row as read or unread and routes its delete and tap actions to the
 * NotificationAdapter. updateViewHolder styles the row and records the item's id, list position
 * and url for the click handlers. A tap marks the row read on screen and in NotificationDatabase,
 * then asks the adapter to show a toast with the url. Both handlers do nothing until a first
 * update has set notiId.
 */
package com.brabetix.settrade.viewholders;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.adapters.NotificationAdapter;
import com.brabetix.settrade.models.NotificationItem;
import com.brabetix.settrade.util.NotificationDatabase;

import java.text.SimpleDateFormat;

public class NotificationVH extends RecyclerView.ViewHolder {
  @BindView(R.id.noti_detail_container) LinearLayout notiDetailContainer;
  @BindView(R.id.notification_title) TextView notiTitle;
  @BindView(R.id.notification_body) TextView notiBody;
  @BindView(R.id.greenbar) View greenBar;

  private Integer position;
  private Integer notiId;
  private NotificationAdapter listener;
  private String notiKey;
  private ColorStateList defaultTitleColors;
  private Drawable.ConstantState defaultBackground;

  public NotificationVH(View v, NotificationAdapter listener) {
    super(v);
    ButterKnife.bind(this, v);
    this.listener = listener;
    // Captured before any styling, so an unread item bound into a holder that last showed a read
    // item gets its original title colors and background back.
    defaultTitleColors = notiTitle.getTextColors();
    Drawable background = notiDetailContainer.getBackground();
    defaultBackground = background != null ? background.getConstantState() : null;
  }

  private void markAsRead() {
    greenBar.setVisibility(View.INVISIBLE);
    notiTitle.setTextColor(Color.GRAY);
    notiDetailContainer.setBackgroundColor(Color.WHITE);
  }

  public void updateViewHolder(NotificationItem notiItem, int position) {
    Log.d("notitray", "updateViewHolder: " + position + " " + notiItem);
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    notiTitle.setText(notiItem.getTitle());
    notiBody.setText(notiItem.getBody());
    notiId = notiItem.getId();
    this.position = position;
    notiKey = notiItem.getUrl();

    if (notiItem.isRead()) {
      markAsRead();
    } else {
      greenBar.setVisibility(View.VISIBLE);
      notiTitle.setTextColor(defaultTitleColors);
      // A fresh drawable is made from the saved constant state on each bind. It stays null when
      // the layout had no background.
      notiDetailContainer.setBackgroundDrawable(
          defaultBackground != null ? defaultBackground.newDrawable() : null);
    }
  }

  @OnClick(R.id.btn_item_delete)
  public void deleteItem() {
    if (notiId != null) {
      Log.d("notitray", "deleteItem: " + notiId);
      // The position passed is the one from the last updateViewHolder call, not one read again
      // from the adapter.
      listener.confirmDeleteItem(position, notiId);
    }
  }

  @OnClick(R.id.noti_detail_container)
  public void onClickItem() {
    if (notiId != null) {
      Log.d("notitray", "onClick: " + notiId);
      markAsRead();
      NotificationDatabase.getInstance().markAsRead(notiId);
      listener.showToast(notiKey);
    }
  }
}
