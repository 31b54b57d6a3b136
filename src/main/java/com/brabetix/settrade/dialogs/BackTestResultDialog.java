/*
 * Shows a back-test result string in a dialog with no title bar. The constructor only stores the
 * title and raw text. onCreate loads the layout, binds the views, and renders the text in a
 * WebView, with each newline turned into an HTML line break. The close button dismisses the
 * dialog.
 */
package com.brabetix.settrade.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class BackTestResultDialog extends Dialog {

  @BindView(R.id.tv_list_result)
  WebView tvListResult;
  @BindView(R.id.header)
  PrimaryTextView header;

  private String title;

  private String result;

  public BackTestResultDialog(Context context, String title, String result) {
    super(context);
    this.title = title;
    this.result = result;
  }

  @OnClick(R.id.btn_close)
  public void onCloseButtonClicked() {
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.back_test_dialog_item);
    // Binding must follow setContentView, because the views are looked up in the content that call
    // installs.
    ButterKnife.bind(this);
    header.setText(title);
    // HTML collapses raw newlines, so "a\nb" would show as "a b" without this step.
    result = result.replace("\n", "<br/>");
    String text = "<html><body><div><p>" + result;
    text += "</p></div></body></html>";
    tvListResult.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

    Window window = getWindow();

  }
}
