/*
 * Header row whose bindQuote shows the data-delay notice only for the Futures and Options market
 * types. It writes the given timestamp through DateFormatter.formatDateRange with the same two
 * flags the other headers pass.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.util.DateFormatter;

public class HeaderPopularQuote extends BaseRankingViewHolder {
    @BindView(R.id.date_time)
    TextView tvDateTime;
    @BindView(R.id.symbol)
    TextView tvSymbol;
    @BindView(R.id.col_price)
    TextView tvColPrice;
    @BindView(R.id.tv_data_delay)
    TextView tvDelay;

    public HeaderPopularQuote(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindQuote(String datetime, String marketType) {
        // The match is exact and case-sensitive, and a null marketType throws
        // NullPointerException.
        if (marketType.equals("Futures") || marketType.equals("Options")) {
            tvDelay.setVisibility(View.VISIBLE);
        } else {
            tvDelay.setVisibility(View.GONE);
        }
        tvDateTime.setText(DateFormatter.formatDateRange(datetime, true, false));
    }
}
