/*
 * Generated ButterKnife binding that looks up the dialog's close button, title, container and
 * recycler in the content view and sends close-button clicks to onDimissDislog. unbind reverses
 * all of this.
 */
package com.brabetix.settrade.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class ResearchCategoryDialog_ViewBinding<T extends ResearchCategoryDialog> implements Unbinder {
    protected T target;

    private View viewBtnClose;

    public ResearchCategoryDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The close button is both a field and a click target. It is found once as a plain View,
        // cast to ImageButton for the field and kept for the listener. A missing id or a view that
        // is not an ImageButton throws, with the quoted names in the message.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onDimissDislog'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onDimissDislog();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'linearContainer'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnClose = null;
        target.tvTitle = null;
        target.linearContainer = null;
        target.recycler = null;

        // Removing the listener drops the anonymous class's hold on target, which it captured as
        // final.
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;

        this.target = null;
    }
}
