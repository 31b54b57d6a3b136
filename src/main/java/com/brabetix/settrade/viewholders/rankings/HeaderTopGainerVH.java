package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.StockQuote;
import com.brabetix.settrade.util.DateFormatter;

public class HeaderTopGainerVH extends BaseRankingViewHolder {

    @BindView(R.id.date)
    TextView tvDate;
    @BindView(R.id.date_time)
    TextView tvDateTime;
    @BindView(R.id.col_change)
    TextView tvColChange;
    @BindView(R.id.col_price)
    TextView tvColPrice;
    @BindView(R.id.tv_data_delay)
    TextView tvDelay;

    public HeaderTopGainerVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindGainer(String changeLabel, StockQuote quote, String marketType, String period) {
        // The delay notice appears only for exact "Futures" or "Options". Both branches set
        // visibility because holders are reused.
        if (marketType.equals("Futures") || marketType.equals("Options")) {
            tvDelay.setVisibility(View.VISIBLE);
        } else {
            tvDelay.setVisibility(View.GONE);
        }

        tvDateTime.setText(DateFormatter.formatDateRange(quote.getDatetime(), true, false));
        // These three labels are shown alone and hide the date line. Other labels get the period
        // and a space in front, e.g. period "3M" and label "Change" give "3M Change", and show the
        // as-of period text.
        if (changeLabel.equals("AOM Volume") || changeLabel.equals("AOM Value (K)") || changeLabel.equals("Volume")) {
            tvColChange.setText(changeLabel);
            tvDate.setVisibility(View.GONE);
        } else {
            tvColChange.setText(period + " " + changeLabel);
            tvDate.setText(quote.getAsofPeriodPercentChange());
        }
    }
}
