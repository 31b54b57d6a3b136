/*
 * Connects QRCodeFragment's image and name fields to their views for ButterKnife. The constructor
 * finds both ids in the inflated view and fails if either is missing or has the wrong type. unbind
 * nulls both fields and the target, and throws on a second call.
 */
package com.brabetix.settrade.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class QRCodeFragment_ViewBinding<T extends QRCodeFragment> implements Unbinder {
    protected T target;

    public QRCodeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.qrcode_dialog_qrcode_image, "field 'imgQRCode'", ImageView.class);
        target.qrName = Utils.findRequiredViewAsType(source, R.id.textview_qr_name, "field 'qrName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so calling it twice throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgQRCode = null;
        target.qrName = null;

        this.target = null;
    }
}
