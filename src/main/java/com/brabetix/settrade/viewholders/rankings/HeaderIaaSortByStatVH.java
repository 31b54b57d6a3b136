/*
 * Header row for a ranking sorted by one stock statistic. bindStat hides the data-delay notice and
 * writes the quote's timestamp through DateFormatter.formatDateRange. It also puts the market type
 * text into the change column and fills the date line with a fixed Thai prefix plus the as-of text
 * for the chosen statistic code.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.StockQuote;
import com.brabetix.settrade.util.DateFormatter;

public class HeaderIaaSortByStatVH extends BaseRankingViewHolder {
    @BindView(R.id.date)
    TextView tvDate;
    @BindView(R.id.date_time)
    TextView tvDateTime;
    @BindView(R.id.symbol)
    TextView tvSymbol;
    @BindView(R.id.col_change)
    TextView tvColChange;
    @BindView(R.id.col_price)
    TextView tvColPrice;
    @BindView(R.id.tv_data_delay)
    TextView tvDelay;

    public HeaderIaaSortByStatVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Codes 2, 3 and 4 pick the dividend yield, EPS and P/E as-of text. Any other code returns "",
     * so the date line then shows only the prefix.
     */
    private String getStatText(int period, StockQuote quote) {
        switch (period) {
            case 2:
                return quote.getAsofDividendYield();
            case 3:
                return quote.getAsofEps();
            case 4:
                return quote.getAsofPe();

        }
        return "";
    }

    public void bindStat(String marketType, StockQuote quote, int period) {
        tvDelay.setVisibility(View.GONE);
        tvDateTime.setText(DateFormatter.formatDateRange(quote.getDatetime(), true, false));
        tvColChange.setText(marketType);
        tvDate.setText("ประมาณการปี " + getStatText(period, quote));
    }
}
