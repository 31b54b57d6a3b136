/*
 * Shows a dialog whose header is the given title and whose body text is rendered as HTML in a
 * WebView. A close button dismisses it.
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

/*
 * Description : Show detail from result
 */
public class STTDialog extends Dialog {

    private String title;
    private String body;

    @BindView(R.id.tv_list_result)
    WebView tvListResult;

    @BindView(R.id.header)
    PrimaryTextView header;

    public STTDialog(Context context, String title, String body) {
        super(context);
        this.title = title;
        this.body = body;
    }

    @OnClick(R.id.btn_close)
    public void onCloseButtonClicked() {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.stt_dialog_item);
        ButterKnife.bind(this);

        header.setText(title);
        // body must be non-null, or this call throws. Each newline becomes a line break, so a body
        // of two lines joined by a newline renders as two lines inside the paragraph.
        body = body.replace("\n", "<br/>");
        // The body is inserted as it is, so any tags already in it are rendered as markup rather
        // than shown as text.
        StringBuilder html = new StringBuilder("<html><body><div><p>");
        html.append(body);
        html.append("</p></div></body></html>");
        // The utf-8 encoding argument lets non-ASCII text render correctly.
        tvListResult.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
    }
}
