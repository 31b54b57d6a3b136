/*
 * Connects NotificationActivity's bound views and its delete-all click handler to the inflated
 * layout. Four views are looked up as required views of fixed types. The delete button is found
 * once and then cast, because the same view fills the deleteAllBtn field and is also the click
 * source for deleteAllNotifications. Its clicks are debounced. unbind nulls the five fields,
 * removes the listener and drops the target, after which another unbind throws.
 */
package com.brabetix.settrade.activities;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryButton;

public class NotificationActivity_ViewBinding<T extends NotificationActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the listener it sets.
     */
    private View deleteAllBtnView;

    public NotificationActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.notificaitonRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificaitonRecyclerView, "field 'notificaitonRecyclerView'", RecyclerView.class);
        target.emptyNotiGroup = Utils.findRequiredViewAsType(source, R.id.emptyNotiGroup, "field 'emptyNotiGroup'", LinearLayout.class);
        // Looked up as a plain View so it can be stored for unbind, then cast for the field; a
        // view of the wrong type fails in castView with the field name in the message.
        view = Utils.findRequiredView(source, R.id.btn_item_delete_all, "field 'deleteAllBtn' and method 'deleteAllNotifications'");
        target.deleteAllBtn = Utils.castView(view, R.id.btn_item_delete_all, "field 'deleteAllBtn'", PrimaryButton.class);
        this.deleteAllBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.deleteAllNotifications();
            }
        });
        
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.nestedScrollview = null;
        target.swipeRefresh = null;
        target.notificaitonRecyclerView = null;
        target.emptyNotiGroup = null;
        target.deleteAllBtn = null;
        
        // This is the only listener the binding sets, and it is cleared before the view reference
        // is dropped.
        this.deleteAllBtnView.setOnClickListener(null);
        this.deleteAllBtnView = null;
        this.target = null;
    }
}
