/*
 * Shows one news item as a date line plus a description whose layout depends on the category
 * string given to the constructor. bind only stores the NewsItem, and both texts are written in
 * onDetach, so bind must run before that callback or newsItem is still null. A click first lets
 * the base class handle it and then passes the item's link to the NewsView listener.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.views.NewsView;
import com.brabetix.settrade.views.PrimaryTextView;

public class NewsViewHolder extends LifecycleViewHolder {
  @BindView(R.id.date_time) PrimaryTextView dateTime;
  @BindView(R.id.description) PrimaryTextView description;

  private NewsView listener;
  private String category;
  private NewsItem newsItem;

  public NewsViewHolder(View itemView, NewsView listener, String category) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.listener = listener;
    this.category = category;
  }

  /**
   * Used for both the set news and company news categories: the symbol's short name on one line,
   * the headline on the next.
   */
  private void showSymbolDescription() {
    description.setText("Symbol: " + newsItem.getAbbrName() + "\n" + newsItem.getHeadline());
  }

  private void showInvestDescription() {
    description.setText("แหล่งข้อมูล : " + newsItem.getSource() + "\n" + newsItem.getHeadline());
  }

  private void showResearchDescription() {
    description.setText(
        "แหล่งข้อมูล : "
            + newsItem.getSource()
            + "\n"
            + "ประเภทบทวิเคราะห์ : "
            + newsItem.getCategory()
            + "\n"
            + "หลักทรัพย์ : "
            + newsItem.getAbbrName()
            + "\n"
            + newsItem.getHeadline());
  }

  @Override
  public void onDetach() {
    super.onDetach();
    dateTime.setText(newsItem.getFormattedDatetime());
    // The category must be non-null, since a switch on a String throws on null. An unmatched value
    // such as "research" still sets the date but leaves the description as it was.
    switch (category) {
      case "set news":
      case "company news":
        showSymbolDescription();
        break;
      case "invest news":
        showInvestDescription();
        break;
      case "research news":
        showResearchDescription();
        break;
      default:
        break;
    }
  }

  @Override
  public void bind(Object obj) {
    newsItem = (NewsItem) obj;
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    listener.openLink(newsItem.getLink());
  }
}
