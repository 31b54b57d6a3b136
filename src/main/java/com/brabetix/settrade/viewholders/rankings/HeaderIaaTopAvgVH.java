/*
 * Header row whose bindData fills three views from one quote. It writes a label made of a fixed
 * Thai prefix, the quote's actual year and " (MB.)", then the forecast start and end dates as the
 * quote returns them.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.StockQuote;

public class HeaderIaaTopAvgVH extends BaseRankingViewHolder {
    @BindView(R.id.symbol)
    TextView tvSymbol;
    @BindView(R.id.actual_year)
    TextView tvActualYear;
    @BindView(R.id.before_actual_year)
    TextView tvBeforeActualYear;
    @BindView(R.id.after_actual_year)
    TextView tvAfterActualYear;
    @BindView(R.id.after_date)
    TextView tvAfterDate;
    @BindView(R.id.before_date)
    TextView tvBeforeDate;

    public HeaderIaaTopAvgVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(StockQuote quote) {
        // Only this label and the two date views change here; the symbol and the two year views
        // keep their layout text.
        tvActualYear.setText("กำไรเฉลี่ยทั้งปี " + quote.getActualYear() + " (MB.)");
        tvBeforeDate.setText(quote.getForecastDateFrom());
        tvAfterDate.setText(quote.getForecastDateTo());
    }
}
