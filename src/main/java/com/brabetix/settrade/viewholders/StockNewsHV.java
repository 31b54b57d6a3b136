/*
 * Shows a news item's formatted date and headline, and sends taps on the headline to the
 * StockNewsAdapter.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.adapters.StockNewsAdapter;
import com.brabetix.settrade.models.NewsItem;

public class StockNewsHV extends RecyclerView.ViewHolder {

  private StockNewsAdapter listener;

  private Integer newsId;

  @BindView(R.id.date_time) TextView dateTime;
  @BindView(R.id.description) TextView description;

  public StockNewsHV(View itemView, StockNewsAdapter listener) {
    super(itemView);
    this.listener = listener;
    ButterKnife.bind(this, itemView);
  }

  public void bind(NewsItem item) {
    // newsId holds the adapter position at bind time, not an id from the item. onClick passes it
    // on, and before any bind it is null.
    newsId = getAdapterPosition();

    dateTime.setText(item.getFormattedDatetime());
    description.setText(item.getHeadline());
  }

  @OnClick(R.id.description)
  public void onClick(View v) {
    listener.onNewsClick(newsId);
  }
}
