/*
 * Header whose bindPeriod labels the change column from a period code, with an annualized wording
 * for the two multi-year codes.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;

public class HeaderTopFundPerformanceVH extends BaseRankingViewHolder {
    @BindView(R.id.col_change)
    TextView tvColChange;

    public HeaderTopFundPerformanceVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindPeriod(String text) {
        // For example, "5Y" gives "5Y Annualized" over "Return", and "6M" gives "6M Return"; a
        // null text throws.
        if (text.equals("3Y") || text.equals("5Y")) {
            tvColChange.setText(text + " Annualized\nReturn");
        } else {
            tvColChange.setText(text + " Return");
        }
    }

}
