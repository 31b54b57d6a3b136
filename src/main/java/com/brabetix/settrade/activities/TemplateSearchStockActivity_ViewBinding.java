/*
 * Connects TemplateSearchStockActivity to its layout: stockName gets the EditText and the search
 * button calls getStockBtnClicked. unbind undoes both and can run only once.
 */
package com.brabetix.settrade.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class TemplateSearchStockActivity_ViewBinding<T extends TemplateSearchStockActivity> implements Unbinder {
    protected T target;

    private View getStockInfoBtnView;

    public TemplateSearchStockActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an EditText, so a layout change is caught
        // during binding.
        target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_stock_info_btn, "method 'getStockBtnClicked'");
        getStockInfoBtnView = view;
        // The debouncing listener drops a rapid repeat tap, so a double tap does not open
        // HomeActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getStockBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stockName = null;

        // Removing the listener ends the button's reference to the activity through the anonymous
        // class.
        getStockInfoBtnView.setOnClickListener(null);
        getStockInfoBtnView = null;

        this.target = null;
    }
}
