/*
 * Base for ranking-list row holders. bind stores the row's quote, ranking key, adapter position
 * and market type, so that subclass click handlers can later report them to the listener given
 * through setListener.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brabetix.settrade.models.StockQuote;

public abstract class BaseRankingViewHolder extends RecyclerView.ViewHolder {

  protected OnRankingActionListener listener;
  protected String marketType;
  protected int position;
  protected String rankingKey;
  protected StockQuote quote;

  public BaseRankingViewHolder(View view) {
    super(view);
  }

  /**
   * Only records the values. Subclasses override this to fill their views as well, and call it
   * first so the stored fields are current.
   */
  public void bind(StockQuote quote, String rankingKey, int position, String marketType) {
    this.quote = quote;
    this.position = position;
    this.rankingKey = rankingKey;
    this.marketType = marketType;
  }

  public void setListener(OnRankingActionListener listener) {
    this.listener = listener;
  }

  public interface OnRankingActionListener {
    void onRankingItemClick(int position, String symbol, String marketType);

    void onFavouriteChanged(boolean added, boolean isLoggedIn, String symbol, String marketType);
  }
}
