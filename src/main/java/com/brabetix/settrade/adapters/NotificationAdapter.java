/*
 * Lists stored notifications as NotificationVH rows and deletes them after a confirmation dialog.
 * The items list and the owning NotificationActivity come in through setItems and setActivity, and
 * both must be set before the list is shown or a delete is offered. Each delete path removes
 * entries from NotificationDatabase and from the in-memory list and posts RecyclerView change
 * notifications. It then reports the new size to the activity's updateEmptyState.
 */
package com.brabetix.settrade.adapters;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.NotificationActivity;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.util.NotificationDatabase;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.models.NotificationItem;
import com.brabetix.settrade.viewholders.NotificationVH;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {
    List<NotificationItem> items;
    NotificationActivity activity;

    @Override
    public int getItemCount() {
        Log.d("notitray", "getItemCount: "+items.size());
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNotificationViewHolder(parent, viewType);
    }

    /**
     * position is the row's adapter index and notiId its database key; notiId is unboxed, so it
     * must not be null.
     */
    public void confirmDeleteItem(int position, Integer notiId) {
        DialogUtils.showConfirm(activity, "Confirm Delete",
                "Do you want to remove this notification?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,
                                        int i) {
                        dialogInterface.dismiss();
                        NotificationDatabase.getInstance().deleteNotification(notiId.intValue());
                        items.remove(position);
                        // Rows after the removed one shift up by one, so the range change rebinds
                        // them with their new positions, which NotificationVH receives in
                        // updateViewHolder.
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, items.size());
                        activity.updateEmptyState(items.size());
                    }
                }, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((NotificationVH) holder, position);

    }

    public void setActivity(NotificationActivity activity) {
        this.activity = activity;
    }

    public void bindViewHolder(NotificationVH holder, int position) {
        holder.updateViewHolder(items.get(position), position);
    }

    public void showToast(String message) {
        // Opens message through Navigator.openCustomTab in the activity, which must be set first.
        Navigator.openCustomTab(activity, message);
    }

    /**
     * Raw List parameter whose elements are read as NotificationItem; no refresh is triggered.
     */
    public void setItems(List items) {
        this.items = items;
        Log.d("notitray", "setNotiList: "+items.size());

    }

    public NotificationVH createNotificationViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_detail, parent, false);
        return new NotificationVH(view, this);
    }

    /**
     * The list and the stored rows are cleared once the user confirms.
     */
    public void confirmDeleteAll() {
        DialogUtils.showConfirm(activity, "Confirm Delete",
                "Do you want to remove all notifications?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,
                                        int i) {
                        dialogInterface.dismiss();
                        // Taken before clear() because the removed range needs the old size: five
                        // notifications give notifyItemRangeRemoved(0, 5).
                        int removedCount = items.size();
                        items.clear();
                        NotificationDatabase.getInstance().deleteAllNotifications();
                        notifyItemRangeRemoved(0, removedCount);
                        // items.size() is 0 at this point, so the activity is told the list is
                        // empty.
                        activity.updateEmptyState(items.size());
                    }
                }, null);
    }

}
