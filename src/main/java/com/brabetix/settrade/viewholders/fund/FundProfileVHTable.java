/*
 * Fills a fixed six-row table, each row having a label view and a value view bound by ButterKnife.
 * bindRows maps list position to row. Position 0 goes to the first_low_buy_val views, 1 to
 * next_low_buy_val, 2 to low_sell_value, 3 to low_sell_unit, 4 to low_bal_val and 5 to
 * low_bal_unit.
 */
package com.brabetix.settrade.viewholders.fund;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.DetailItem;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

public class FundProfileVHTable extends FundBaseViewHolder{

    /**
     * Label column views, one per row, in the same order that bindRows uses.
     */
    @BindView(R.id.label_first_low_buy_val)
    PrimaryTextView tv_label_first_low_buy_val;
    @BindView(R.id.label_next_low_buy_val)
    PrimaryTextView tv_label_next_low_buy_val;
    @BindView(R.id.label_low_sell_value)
    PrimaryTextView tv_label_low_sell_value;
    @BindView(R.id.label_low_sell_unit)
    PrimaryTextView tv_label_low_sell_unit;
    @BindView(R.id.label_low_bal_val)
    PrimaryTextView tv_label_low_bal_val;
    @BindView(R.id.label_low_bal_unit)
    PrimaryTextView tv_label_low_bal_unit;

    /**
     * Value column views, paired one to one with the label views above.
     */
    @BindView(R.id.value_first_low_buy_val)
    PrimaryTextView tv_first_low_buy_val;
    @BindView(R.id.value_next_low_buy_val)
    PrimaryTextView tv_next_low_buy_val;
    @BindView(R.id.value_low_sell_value)
    PrimaryTextView tv_low_sell_value;
    @BindView(R.id.value_low_sell_unit)
    PrimaryTextView tv_low_sell_unit;
    @BindView(R.id.value_low_bal_val)
    PrimaryTextView tv_low_bal_val;
    @BindView(R.id.value_low_bal_unit)
    PrimaryTextView tv_low_bal_unit;

    public FundProfileVHTable(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }

    /**
     * Each item fills both views of its row, the label from getLabel and the value from getValue.
     * With a list of four items, only rows 0 to 3 change, and rows 4 and 5 keep text from any
     * earlier binding. An empty list changes nothing.
     */
    public void bindRows(List<DetailItem> value) {
        for (int i = 0; i < value.size(); i++) {
            DetailItem detailItem = value.get(i);

            // Reset on every pass, so a value is never written into the previous row's view.
            PrimaryTextView primaryTextView = null;

            switch (i) {
                case 0:
                    tv_label_first_low_buy_val.setText(detailItem.getLabel());
                    primaryTextView = tv_first_low_buy_val;
                    break;
                case 1:
                  tv_label_next_low_buy_val.setText(detailItem.getLabel());
                    primaryTextView = tv_next_low_buy_val;
                  break;
                case 2:
                    tv_label_low_sell_value.setText(detailItem.getLabel());
                    primaryTextView = tv_low_sell_value;
                  break;
                case 3:
                    tv_label_low_sell_unit.setText(detailItem.getLabel());
                    primaryTextView = tv_low_sell_unit;
                  break;
                case 4:
                    tv_label_low_bal_val.setText(detailItem.getLabel());
                    primaryTextView = tv_low_bal_val;
                    break;
                case 5:
                    tv_label_low_bal_unit.setText(detailItem.getLabel());
                    primaryTextView = tv_low_bal_unit;
                    break;
            }
            // Rows beyond the sixth have no views and are skipped
            if (primaryTextView != null) {
                primaryTextView.setText(detailItem.getValue());
            }
        }
    }



}
