/*
 * Renders one market-summary row from a TableRow: label, volume and open-interest text, with the
 * label colour and the bottom line chosen by the row's style.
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

public class TfexMarketSummaryVH extends RecyclerView.ViewHolder {
    @BindView(R.id.col_market)
    TextView colMarket;
    @BindView(R.id.col_volume)
    TextView colVolume;
    @BindView(R.id.col_open_nterest)
    TextView colIO;
    @BindView(R.id.bonttom_line)
    View bonttomLine;

    public TfexMarketSummaryVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The line stays GONE only until the first bind, because every branch of bind sets it to
        // VISIBLE or INVISIBLE.
        bonttomLine.setVisibility(View.GONE);
    }

    public void bind(TableRow row) {

        switch (row.getStyle()) {
            case HEADER:
                colMarket.setTextColor(Color.parseColor("#3baa39"));
                bonttomLine.setVisibility(View.VISIBLE);
                break;
            case START_OF_LIST:
                colMarket.setTextColor(Color.parseColor("#4A4A4A"));
                bonttomLine.setVisibility(View.VISIBLE);
                break;
            // NORMAL and any unlisted style land here; INVISIBLE hides the line but keeps its
            // space in the layout.
            default:
                colMarket.setTextColor(Color.parseColor("#4A4A4A"));
                bonttomLine.setVisibility(View.INVISIBLE);
                break;
        }
        colMarket.setText(row.getLabel());
        colVolume.setText(row.getValue1());
        colIO.setText(row.getValue2());
        
    }
}
