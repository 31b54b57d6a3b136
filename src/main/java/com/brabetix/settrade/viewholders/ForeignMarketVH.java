package com.brabetix.settrade.viewholders;

import android.content.Context;
import android.support.v4.a.a_2;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b.a.e_2;
import com.brabetix.settrade.R;
import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.models.MarketIndex;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.views.PrimaryTextView;

/**
 * Row for one foreign market index: flag, display name, last value and change.
 */
public class ForeignMarketVH extends RecyclerView.x {
    @BindView
    ImageView flagImageView;
    @BindView
    PrimaryTextView country;
    @BindView
    PrimaryTextView last;
    @BindView
    PrimaryTextView changeTV;

    public ForeignMarketVH(View itemView) {
        super(itemView);
        ButterKnife.a(this, itemView);
    }

    public void bindModel(MarketIndex marketIndex) {
        Log.d("foreign", "updateViewHolder: " + marketIndex.getIndexDisplayName());
        // Both the image load and the colour lookups use the context from AppContextHolder.
        Context context = AppContextHolder.getInstance().getContext();
        double change = marketIndex.getChange();
        e_2.b(context).a(marketIndex.getFlagUrl())
                .a(com.b.a.d.b.b_2.NONE).a(true)
                .a(flagImageView);
        country.setText(marketIndex.getIndexDisplayName());
        last.setText(NumberFormatter2.formatPositive(marketIndex.getLast()));
        changeTV.setText(NumberFormatter2.formatPercentChange(marketIndex.getChange(), marketIndex.getPercentChange(), marketIndex.getLast(), true));
        // Above zero uses the up colour and exactly zero uses the primary text colour. Anything
        // else, including NaN, falls through to the down colour.
        if (change > 0)
            changeTV.setTextColor(a_2.c(context, R.color.stockUpColor));
        else if (change == 0)
            changeTV.setTextColor(a_2.c(context, R.color.colorPrimaryText));
        else
            changeTV.setTextColor(a_2.c(context, R.color.stockDownColor));
    }
}
