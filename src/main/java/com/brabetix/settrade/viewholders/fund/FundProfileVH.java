/*
 * Shows a header and an HTML-formatted detail text for a fund profile, with an optional "more"
 * link that opens a dialog. bindInfo renders one item and hides the link. bindInfoWithMore renders
 * the first item and stores the second item's label and value as the dialog's title and body.
 * ButterKnife routes clicks on the link to clickMore, which builds the dialog from those stored
 * strings when it is first needed.
 */
package com.brabetix.settrade.viewholders.fund;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.dialogs.STTDialog;
import com.brabetix.settrade.models.DetailItem;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

public class FundProfileVH extends FundBaseViewHolder {

    @BindView(R.id.item_header)
    PrimaryTextView itemHeader;
    @BindView(R.id.item_detail)
    PrimaryTextView itemDetail;
    @BindView(R.id.link_more)
    PrimaryTextView linkMore;

    Context context;
    STTDialog dialog;

    String dialogTitle="";
    String dialogBody="";

    public FundProfileVH(View view, Context context) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);

    }

    public void bindInfo(DetailItem info) {
        itemHeader.setText(info.getLabel());

        // When the value is null, the detail view keeps whatever text it last showed.
        if (info.getValue() != null) {
            // From Android N, these flags make div, blockquote, heading, list, list item and
            // paragraph elements end with a single line break. Older versions use the one-argument
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                itemDetail.setText(Html.fromHtml(info.getValue(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
            }else {
                itemDetail.setText(Html.fromHtml(info.getValue()));
            }
        }


        linkMore.setVisibility(View.GONE);
    }

    public void bindInfoWithMore(List<DetailItem> infoList) {
        // The list needs at least two items, or get(1) throws IndexOutOfBoundsException. Items
        // after the second are ignored.
        itemHeader.setText(infoList.get(0).getLabel());

        if (infoList.get(0).getValue() != null) {
            itemDetail.setText(Html.fromHtml(infoList.get(0).getValue()));
        }

        dialogTitle=infoList.get(1).getLabel();
        dialogBody=infoList.get(1).getValue();
        // Dropping the old dialog makes the next click build a new one with this binding's title
        // and body.
        dialog=null;

        linkMore.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.link_more)
    public void clickMore() {

        Log.d("jdoedebug", "clickMore: ");

        // The dialog is built on the first click after binding and then reused for later clicks.
        if (dialog==null) {
            dialog=new STTDialog(context,dialogTitle,dialogBody);
        }
        dialog.show();
    }
}
