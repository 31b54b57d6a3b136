/*
 * Shows a full-screen dialog with a title and a list of SymbolInfo items, and a tap on a row goes
 * to a listener the caller supplies. The constructor stores the title and items, and
 * setOnItemClickListener stores the listener. onCreate runs when the dialog is first shown: it
 * inflates the layout, binds the views and hands all three values to them. The close icon
 * dismisses the dialog.
 */
package com.brabetix.settrade.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.MenuAdapter2;
import com.brabetix.settrade.models.SymbolInfo;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.ArrayList;
import java.util.List;

/*
 * Description : ProductPopupDialog customlayout show list of market set
 */

public class ProductPopupDialog extends Dialog {

    private String title = "";
    private List<SymbolInfo> items = new ArrayList<>();

    /**
     * Only onCreate reads this field, so the listener must be set before the dialog is first
     * shown. Setting it later leaves the list's listener unchanged.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    @BindView(R.id.list_item_set)
    ListView listItem;

    @BindView(R.id.dialog_title)
    PrimaryTextView tvTitle;

    // Set list item click listener
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }


    @OnClick(R.id.close_icon_btn)
    public void onCloseButtonClicked() {
        dismiss();
    }

    public ProductPopupDialog(Context context, String title, List<SymbolInfo> items) {
        super(context);

        this.title = title;
        this.items = items;
    }


    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // This has to come before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.market_set_dialog_item);
        // Fills listItem and tvTitle through the generated binding. They stay null until this
        // runs, so the lines below depend on this order.
        ButterKnife.bind(this);
        tvTitle.setText(title);

        MenuAdapter2 adapter = new MenuAdapter2(getContext(), items);
        listItem.setAdapter(adapter);
        listItem.setOnItemClickListener(itemClickListener);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
