/*
 * Renders one row of a four-column buy/sell/net table from a TableRow, choosing colours, text
 * sizes and divider visibility by the row's style. Label, buy and sell text are set after the
 * style switch for every style. The net column is either copied as is (header) or parsed and
 * coloured by sign through bindNetValue.
 */
package com.brabetix.settrade.viewholders;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.models.TableRow;

public class TfexDealingVH extends RecyclerView.ViewHolder {
    @BindView(R.id.col_investor)
    TextView colTypeNameTh;
    @BindView(R.id.col_buy)
    TextView colbuyValue;
    @BindView(R.id.col_sell)
    TextView colSellValue;
    @BindView(R.id.col_net)
    TextView colNetValue;

    @BindView(R.id.top_divider)
    View topDivider;

    public TfexDealingVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(TableRow tableRow) {
        // HEADER, START_OF_LIST and NORMAL each set every colour they use, so recycled rows are
        // restyled; any other style leaves colours, sizes, divider and net text as the previous
        // bind left them.
        switch (tableRow.getStyle()) {
            case HEADER:
                colTypeNameTh.setTextColor(Color.parseColor("#3baa39"));
                colSellValue.setTextColor(Color.parseColor("#8F8E94"));
                colNetValue.setTextColor(Color.parseColor("#8F8E94"));
                colbuyValue.setTextColor(Color.parseColor("#8F8E94"));

                colTypeNameTh.setTextSize(18);
                colNetValue.setTextSize(18);
                colbuyValue.setTextSize(18);
                colSellValue.setTextSize(18);
                topDivider.setVisibility(View.VISIBLE);
                // Header net text is copied without parsing, so a non-numeric heading is shown as
                // is.
                colNetValue.setText(tableRow.getValue3());
                break;
            case START_OF_LIST:
                colTypeNameTh.setTextColor(Color.parseColor("#4A4A4A"));
                colSellValue.setTextColor(Color.parseColor("#4A4A4A"));
                colNetValue.setTextColor(Color.parseColor("#4A4A4A"));
                colbuyValue.setTextColor(Color.parseColor("#4A4A4A"));

                colNetValue.setTextSize(18);
                colbuyValue.setTextSize(18);
                colSellValue.setTextSize(18);
                topDivider.setVisibility(View.VISIBLE);
                bindNetValue(tableRow.getValue3());
                break;
            case NORMAL:
                colTypeNameTh.setTextColor(Color.parseColor("#4A4A4A"));
                colSellValue.setTextColor(Color.parseColor("#4A4A4A"));
                colNetValue.setTextColor(Color.parseColor("#4A4A4A"));
                colbuyValue.setTextColor(Color.parseColor("#4A4A4A"));

                colNetValue.setTextSize(18);
                colbuyValue.setTextSize(18);
                colSellValue.setTextSize(18);
                // INVISIBLE hides the divider but keeps its space, so these rows take the same
                // height as rows with a visible divider.
                topDivider.setVisibility(View.INVISIBLE);
                bindNetValue(tableRow.getValue3());
                break;
            default:
                break;
        }
        colTypeNameTh.setText(tableRow.getLabel());
        colbuyValue.setText(tableRow.getValue1());
        colSellValue.setText(tableRow.getValue2());

    }

    /**
     * Commas are stripped before parsing: "1,250.50" becomes 1250.5, which is above zero and gets
     * the positive colour, "-3" gets the negative colour and "0.00" the neutral one. Unparseable
     * text such as "N/A" shows "-" and keeps the colour the caller set.
     */
    private void bindNetValue(String netValue) {
        try {
            Double value = Double.valueOf(netValue.replace(",", ""));
            if (value > 0) {
                colNetValue.setTextColor(Color.parseColor("#3BAA39"));
            } else if (value == 0) {
                colNetValue.setTextColor(Color.parseColor("#4A4A4A"));
            } else {
                colNetValue.setTextColor(Color.parseColor("#B71C1C"));
            }
            colNetValue.setText(netValue);
        } catch (NumberFormatException e){
            colNetValue.setText("-");
        }
    }
}
