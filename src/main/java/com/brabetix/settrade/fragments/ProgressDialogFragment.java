/*
 * Base fragment that keeps at most one progress dialog per instance and gives subclasses alert and
 * application helpers. showProgress creates or reshows the dialog, and hideProgress2 and
 * showMessage dismiss it.
 */
package com.brabetix.settrade.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.chart.DialogUtils;

public abstract class ProgressDialogFragment extends RxFragment {
  private ProgressDialog progressDialog;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Shows the alert first, then dismisses any progress dialog so a spinner does not stay on screen
   * over the message.
   */
  public void showMessage(String title, String message) {
    DialogUtils.showAlert(getActivity(), title, message);
    hideProgress2();
  }

  /**
   * Requires an attached fragment, because getActivity() is null otherwise; the cast assumes the
   * app's Application object is a SetTradeApplication.
   */
  protected SetTradeApplication getSetTradeApplication(){
    return ((SetTradeApplication)getActivity().getApplication());
  }

  /**
   * The first call creates the dialog through DialogUtils and keeps it; later calls reshow the
   * same dialog instead of stacking new ones.
   */
  public void showProgress() {
    if (progressDialog == null) {
      progressDialog = DialogUtils.showProgress(getActivity());
    }else {
      progressDialog.show();
    }
  }

  public void hideProgress2() {
    // Does nothing when showProgress was never called; dismiss keeps the reference so the next
    // showProgress reuses it.
    if (progressDialog == null) return;
    progressDialog.dismiss();
  }
}
