/*
 * Shows one foreign market index row: a flag, the index display name, the last value, and a change
 * text tinted by the sign of the change. The adapter builds the holder once, which binds the four
 * views, then calls bindModel per row, so each bind overwrites the image, text and colour left by
 * the previous row.
 */
package com.brabetix.settrade.viewholders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brabetix.settrade.R;
import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.models.MarketIndex;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.views.PrimaryTextView;

public class ForeignMarketVH extends RecyclerView.ViewHolder {
    @BindView(R.id.flag_image)
    ImageView flagImageView;
    @BindView(R.id.country_label)
    PrimaryTextView country;
    @BindView(R.id.last_label)
    PrimaryTextView last;
    @BindView(R.id.change_label)
    PrimaryTextView changeTV;

    public ForeignMarketVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindModel(MarketIndex marketIndex) {
        Log.d("foreign", "updateViewHolder: " + marketIndex.getIndexDisplayName());
        Context context = AppContextHolder.getInstance().getContext();
        double change = marketIndex.getChange();
        // Both the disk and memory caches are turned off, so the flag is fetched again on every
        // bind, even when a recycled row shows the same index.
        Glide.with(context).load(marketIndex.getFlagUrl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(flagImageView);
        country.setText(marketIndex.getIndexDisplayName());
        last.setText(NumberFormatter2.formatPositive(marketIndex.getLast()));
        changeTV.setText(NumberFormatter2.formatPercentChange(marketIndex.getChange(), marketIndex.getPercentChange(), marketIndex.getLast(), true));
        // A positive change takes the up colour, exactly zero takes the primary text colour, and
        // anything else, including a negative change or NaN, takes the down colour.
        if (change > 0)
            changeTV.setTextColor(ContextCompat.getColor(context, R.color.stockUpColor));
        else if (change == 0)
            changeTV.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
        else
            changeTV.setTextColor(ContextCompat.getColor(context, R.color.stockDownColor));
    }
}
