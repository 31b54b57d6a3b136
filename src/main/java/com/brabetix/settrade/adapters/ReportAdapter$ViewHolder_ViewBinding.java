/*
 * Wires a ReportAdapter.ViewHolder to its row view. The constructor finds each required view by
 * id, stores it in the holder's fields, and hooks the two report buttons' click listeners to the
 * holder's click methods. unbind clears all of this and may run only once per binding.
 */
package com.brabetix.settrade.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class ReportAdapter$ViewHolder_ViewBinding<T extends ReportAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Both click views are kept only so that unbind can detach their listeners.
   */
  private View thReportClickView;

  private View enReportClickView;

  public ReportAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the library's error when the view is missing or has the
    // wrong type.
    target.reportContainer = Utils.findRequiredViewAsType(source, R.id.report_container, "field 'reportContainer'", LinearLayout.class);
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", PrimaryTextView.class);
    view = Utils.findRequiredView(source, R.id.th_report, "field 'thReportView' and method 'clickThReport'");
    target.thReportView = Utils.castView(view, R.id.th_report, "field 'thReportView'", LinearLayout.class);
    thReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickThReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.en_report, "field 'enReportView' and method 'clickEnReport'");
    target.enReportView = Utils.castView(view, R.id.en_report, "field 'enReportView'", LinearLayout.class);
    enReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEnReport();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reportContainer = null;
    target.itemLabel = null;
    target.thReportView = null;
    target.enReportView = null;

    thReportClickView.setOnClickListener(null);
    thReportClickView = null;
    enReportClickView.setOnClickListener(null);
    enReportClickView = null;

    this.target = null;
  }
}
