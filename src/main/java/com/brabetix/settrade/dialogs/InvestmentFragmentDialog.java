/*
 * Shows a full-screen dialog, without a title bar, that lists InvestType items through
 * DrawerMenuAdapter, with a heading and a close button. The constructor stores the title and list.
 * onCreate builds the adapter and attaches whatever listener setItemClickListener stored. That
 * setter must therefore run before the dialog is first shown, or row taps go unhandled.
 */
package com.brabetix.settrade.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.DrawerMenuAdapter;
import com.brabetix.settrade.models.InvestType;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

public class InvestmentFragmentDialog extends Dialog {
  @BindView(R.id.list_item_set)
  ListView listItem;
  @BindView(R.id.dialog_title)
  PrimaryTextView tvTitle;

  private String title = "";
  private List<InvestType> items;
  private AdapterView.OnItemClickListener itemClickListener;

  public InvestmentFragmentDialog(Context context, String title, List<InvestType> items) {
    super(context);
    this.title = title;
    this.items = items;
  }

  public void setItemClickListener(AdapterView.OnItemClickListener listener) {
    itemClickListener = listener;
  }

  @OnClick(R.id.close_icon_btn)
  public void onCloseButtonClicked() {
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView, or Android throws.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.market_set_dialog_item);
    ButterKnife.bind(this);
    tvTitle.setText(title);
    DrawerMenuAdapter adapter = new DrawerMenuAdapter(getContext(), items);
    listItem.setAdapter(adapter);
    // A null listener here leaves the rows unresponsive to taps.
    listItem.setOnItemClickListener(itemClickListener);

    Window window = getWindow();
    // The window size is set after the content, so the dialog fills the screen in both directions
    // instead of wrapping its list.
    if (window != null) {
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }
}
