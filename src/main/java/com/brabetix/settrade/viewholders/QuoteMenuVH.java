/*
 * Shows one menu entry and reports clicks on the whole item view to the QuoteMenuAdapter. On
 * success the title is green and uses the given typeface; otherwise it is dark gray.
 */
package com.brabetix.settrade.viewholders;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.adapters.QuoteMenuAdapter;
import com.brabetix.settrade.models.ResultCode;

public class QuoteMenuVH extends RecyclerView.ViewHolder implements View.OnClickListener {

  @BindView(R.id.title) TextView title;

  private QuoteMenuAdapter listener;

  private Integer position = 0;

  public QuoteMenuVH(View view, QuoteMenuAdapter listener) {
    super(view);
    this.listener = listener;
    ButterKnife.bind(this, view);
    view.setOnClickListener(this);
  }

  public void bindMenuItem(ResultCode item, Typeface typeface) {
    // Recorded at bind time and starting at 0, so a click reports the adapter position as of the
    // last bind, or 0 before any bind.
    position = getAdapterPosition();

    title.setText(item.getMessage());
    if (item.getSuccess()) {
      int color = Color.parseColor("#3BAA39");
      title.setTextColor(color);
      title.setTypeface(typeface);
    } else {
      int color = Color.parseColor("#4A4A4A");
      title.setTextColor(color);
    }
  }

  @Override
  public void onClick(View v) {
    listener.onItemClicked(position);
  }
}
