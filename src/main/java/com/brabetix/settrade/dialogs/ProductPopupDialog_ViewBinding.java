/*
 * Generated ButterKnife binding that fills the dialog's list and title fields from its content
 * view and sends close-icon clicks to onCloseButtonClicked. unbind later clears those fields and
 * the listener.
 */
package com.brabetix.settrade.dialogs;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class ProductPopupDialog_ViewBinding<T extends ProductPopupDialog> implements Unbinder {
    protected T target;

    private View viewCloseIconBtn;

    public ProductPopupDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error message.
        target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item_set, "field 'listItem'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvTitle'", PrimaryTextView.class);
        view = Utils.findRequiredView(source, R.id.close_icon_btn, "method 'onCloseButtonClicked'");
        viewCloseIconBtn = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, which keeps a quick double
        // tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one sets target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listItem = null;
        target.tvTitle = null;

        viewCloseIconBtn.setOnClickListener(null);
        viewCloseIconBtn = null;

        this.target = null;
    }
}
