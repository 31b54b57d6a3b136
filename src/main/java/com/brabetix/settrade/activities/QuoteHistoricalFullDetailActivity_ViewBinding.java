/*
 * Binds QuoteHistoricalFullDetailActivity's header labels, its list and two click areas to the
 * inflated layout. Each of the six fields is looked up as a required view of its PrimaryTextView
 * or RecyclerView type. A missing id or a wrong type therefore fails during binding, with the
 * field name in the exception. The header-switch area and the close button get debounced listeners
 * that call onSwitchHeaderClick and onCloseBtnClick. unbind clears the fields, removes both
 * listeners, drops the target and throws if called a second time.
 */
package com.brabetix.settrade.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class QuoteHistoricalFullDetailActivity_ViewBinding<T extends QuoteHistoricalFullDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Both views are kept only so unbind can detach their listeners.
     */
    private View switchHeaderView;
    private View closeBtnView;

    public QuoteHistoricalFullDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        target.tableHeaderLabel = Utils.findRequiredViewAsType(source, R.id.table_header_label, "field 'tableHeaderLabel'", PrimaryTextView.class);
        target.tableLabel1 = Utils.findRequiredViewAsType(source, R.id.table_label_1, "field 'tableLabel1'", PrimaryTextView.class);
        target.tableLabel2 = Utils.findRequiredViewAsType(source, R.id.table_label_2, "field 'tableLabel2'", PrimaryTextView.class);
        target.tableLabel3 = Utils.findRequiredViewAsType(source, R.id.table_label_3, "field 'tableLabel3'", PrimaryTextView.class);
        target.tableLabel4 = Utils.findRequiredViewAsType(source, R.id.table_label_4, "field 'tableLabel4'", PrimaryTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.switch_table_header_listener_area, "method 'onSwitchHeaderClick'");
        this.switchHeaderView = view;
        // The anonymous listener captures the final target parameter, so this view refers to the
        // activity until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onSwitchHeaderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseBtnClick'");
        this.closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onCloseBtnClick();
            }
        });
        
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.tableHeaderLabel = null;
        target.tableLabel1 = null;
        target.tableLabel2 = null;
        target.tableLabel3 = null;
        target.tableLabel4 = null;
        target.recyclerView = null;
        
        // Listeners are cleared before the view references are dropped, so neither view keeps
        // pointing at the activity.
        this.switchHeaderView.setOnClickListener(null);
        this.switchHeaderView = null;
        this.closeBtnView.setOnClickListener(null);
        this.closeBtnView = null;
        this.target = null;
    }
}
