/*
 * Fills the header of a ranking table from a stock quote and the chosen statistic's column title.
 * The title picks which as-of date the quote supplies for the date line, and the column header
 * shows the title itself. The delay notice is hidden, and the symbol and price views are left
 * untouched.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.models.StockQuote;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.viewholders.rankings.BaseRankingViewHolder;

public class RankingStatHeaderVM extends BaseRankingViewHolder {

  @BindView(R.id.date) TextView tvDate;
  @BindView(R.id.date_time) TextView tvDateTime;
  @BindView(R.id.col_change) TextView tvColChange;
  @BindView(R.id.symbol) TextView tvSymbol;
  @BindView(R.id.col_price) TextView tvPrice;
  @BindView(R.id.tv_data_delay) TextView tvDelay;

  public RankingStatHeaderVM(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bindHeader(StockQuote quote, String columnTitle) {
    tvDateTime.setText(DateFormatter.formatDateRange(quote.getDatetime(), true, false));
    tvColChange.setText(columnTitle);
    tvDelay.setVisibility(View.GONE);
    // columnTitle must not be null. Any title outside the five checked, for example "P/E", falls
    // through to the P/E as-of date.
    if (columnTitle.equals("ROA")) {
      tvDate.setText(quote.getAsofRoa());
    } else if (columnTitle.equals("EPS")) {
      tvDate.setText(quote.getAsofEps());
    } else if (columnTitle.equals("Dividend Yield")) {
      tvDate.setText(quote.getAsofDividendYield());
    } else if (columnTitle.equals("Net Margin")) {
      tvDate.setText(quote.getAsofNetProfitMargin());
    } else if (columnTitle.equals("ROE")) {
      tvDate.setText(quote.getAsofRoe());
    } else {
      tvDate.setText(quote.getAsofPe());
    }
  }
}
