package com.brabetix.settrade.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.d.a.b.a.c_2;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.chart.DialogUtils;

public abstract class ProgressDialogFragment extends c_2 {
  private ProgressDialog progressDialog;

  @Override public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
  }

  /**
   * The alert is shown first, then any progress dialog is dismissed.
   */
  public void showMessage(String title, String message) {
    DialogUtils.showAlert(o(), title, message);
    hideProgress2();
  }

  protected SetTradeApplication getSetTradeApplication(){
    return ((SetTradeApplication)o().getApplication());
  }

  /**
   * The dialog is created on the first call and shown again on later calls, so only one instance
   * ever exists.
   */
  public void showProgress() {
    if (progressDialog == null) {
      progressDialog = DialogUtils.showProgress(o());
    }else {
      progressDialog.show();
    }
  }

  /**
   * Does nothing if showProgress never ran. The dialog is dismissed but kept, so showProgress can
   * reuse it.
   */
  public void hideProgress2() {
    if (progressDialog == null) return;
    progressDialog.dismiss();
  }
}
