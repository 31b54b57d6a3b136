/*
 * Shared base for the favourites list rows: it holds the bound item, its adapter position and an
 * ItemListener. It also gives subclasses two helpers that turn a quote's change, volume and
 * percent change into a text colour and an arrow image. Subclasses fill item and position while
 * binding, and their click handlers pass position to the listener, so setListener must be called
 * before taps have any effect.
 */
package com.brabetix.settrade.viewholders.favorites;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.util.NumberFormatter2;

public abstract class FavoriteBaseVH extends RecyclerView.ViewHolder {

  /**
   * The colour strings are parsed by Color.parseColor on every call; the neutral one is used
   * whenever isConsistent returns false.
   */
  private final String neutralColor;
  private final String upColor;
  private final String downColor;
  protected StockInfo item;
  protected int position;
  protected ItemListener listener;

  public FavoriteBaseVH(View itemView) {
    super(itemView);

    neutralColor = "#4A4A4A";
    upColor = "#3BAA39";
    downColor = "#B71C1C";
  }

  /**
   * Both helpers decide the same way: isConsistent gates everything, then isPositive picks up
   * versus down, so colour and arrow always agree for the same inputs.
   */
  protected int changeColor(float change, long volume, float percent_change) {

    Boolean isChanged = NumberFormatter2.isConsistent(change, volume, percent_change);
    if (!isChanged) {
      return Color.parseColor(neutralColor);
    }
    Boolean isPositive = NumberFormatter2.isPositive(change);

    String hexColor = isPositive ? upColor : downColor;
    return Color.parseColor(hexColor);
  }

  protected void updateArrow(ImageView arrowIcon, float change, long volume, float percent_change) {
    Boolean isChange = NumberFormatter2.isConsistent(change, volume, percent_change);
    if (isChange) {
      Boolean isPositive = NumberFormatter2.isPositive(change);
      int drawableResId = isPositive ? R.drawable.up_arrow : R.drawable.down_arrow;
      arrowIcon.setImageResource(drawableResId);

    } else {
      // Removing the drawable hides the arrow for an unchanged quote and also clears an arrow left
      // over on a recycled row.
      arrowIcon.setImageDrawable(null);
    }
  }

  public void setItem(StockInfo item, int position) {
    this.item = item;
    this.position = position;
  }

  public void onItemDelete() {
  }

  public void setListener(FavoriteBaseVH.ItemListener listener) {
    this.listener = listener;
  }

  public interface ItemListener {

    void onClick2(int i);

    void onDelete(int position);
  }
}
