/*
 * Generated ButterKnife binding that fills the dialog's WebView and header fields from its content
 * view and sends btn_close clicks to onCloseButtonClicked. unbind clears both fields and the click
 * listener.
 */
package com.brabetix.settrade.dialogs;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class STTDialog_ViewBinding<T extends STTDialog> implements Unbinder {
    protected T target;

    private View viewBtnClose;

    public STTDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvListResult = Utils.findRequiredViewAsType(source, R.id.tv_list_result, "field 'tvListResult'", WebView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", PrimaryTextView.class);
        // btn_close has no field in the dialog, so only the View is found, and it is kept here so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonClicked'");
        viewBtnClose = view;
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
        // Fails on a second call, because the first call sets target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvListResult = null;
        target.header = null;

        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;

        this.target = null;
    }
}
