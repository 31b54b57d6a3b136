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

    public void bindGainer(String quoteType, StockQuote quote, String marketType, String unit) {
        // The delay notice appears only for exact "Futures" or "Options". Both branches set
        // visibility because holders are reused.
        if (marketType.equals("Futures") || marketType.equals("Options")) {
            tvDelay.setVisibility(View.VISIBLE);
        } else {
            tvDelay.setVisibility(View.GONE);
        }

        tvDateTime.setText(DateFormatter.formatDateRange(quote.getDatetime(), true, false));
        // These three types show the type name alone and hide the date line. Other types get the
        // unit and a space in front, e.g. unit "U" and type "T" give "U T", and show the as-of
        // period text.
        if (quoteType.equals("AOM Volume") || quoteType.equals("AOM Value (K)") || quoteType.equals("Volume")) {
            tvColChange.setText(quoteType);
            tvDate.setVisibility(View.GONE);
        } else {
            tvColChange.setText(unit + " " + quoteType);
            tvDate.setText(quote.getAsofPeriodPercentChange());
        }
    }
}
