/*
 * Row of a ranking sorted by one stock statistic. bind runs the base bind, then shows the symbol,
 * the statistic picked by the period code, the last price, the favourite state and the change with
 * its arrow and color. The generated binding routes favourite and row taps to onCheckFavorite and
 * onClickItem, which report to the inherited listener.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.StockQuote;
import com.brabetix.settrade.util.NumberFormatter2;

public class ItemIaaSortByStatVH extends BaseRankingViewHolder {

    @BindView(R.id.favourite_icon)
    CheckBox favouriteIcon;
    @BindView(R.id.arrow_icon)
    ImageView arrowIcon;
    @BindView(R.id.symbol)
    TextView symbolTxtVw;
    @BindView(R.id.period_change)
    TextView periodChangeTxtVw;
    @BindView(R.id.period_per_change)
    TextView periodPerChangeTxtVw;
    @BindView(R.id.last)
    TextView tvLastTxtVw;
    @BindView(R.id.change)
    TextView tvChangeTxtVw;

    private Drawable upArrowDrawable;
    private Drawable downArrowDrawable;
    /**
     * Login state is captured here at construction, so a later login change affects only holders
     * created afterwards.
     */
    private boolean favouriteEnabled;
    private int unFocusColor;

    public ItemIaaSortByStatVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The view is hidden once here, and bind never shows it again.
        periodPerChangeTxtVw.setVisibility(View.GONE);

        unFocusColor = ContextCompat.getColor(context, R.color.unFocusTextColor);

        upArrowDrawable = ContextCompat.getDrawable(context, R.drawable.up_arrow);
        downArrowDrawable = ContextCompat.getDrawable(context, R.drawable.down_arrow);

        favouriteEnabled = PreferenceStore.getInstance().isLoggedIn(context);
    }

    /**
     * Uses the same period codes as the header: 2 dividend yield, 3 EPS, 4 P/E, and any other code
     * gives "". A non-numeric or null value also gives "".
     */
    private String getPeriodChange(int period, StockQuote quote) {
        switch (period) {
            case 2:
                return NumberFormatter2.formatRatio(quote.getDividendYield());
            case 3: // eps
                return NumberFormatter2.formatRatio(quote.getEps());
            case 4:
                return NumberFormatter2.formatRatio(quote.getPe());
        }
        return "";
    }

    /**
     * applyChangeColor runs on both views first, so for an unchanged quote the grey set below
     * overrides it on the change view only.
     */
    private void updateChangeViews(StockQuote quote) {
        quote.applyChangeColor(tvChangeTxtVw);
        quote.applyChangeColor(tvLastTxtVw);

        if (quote.hasChange()) {
            arrowIcon.setVisibility(View.VISIBLE);
            arrowIcon.setImageDrawable(quote.isUp() ? upArrowDrawable : downArrowDrawable);
        } else {
            arrowIcon.setVisibility(View.GONE);
            tvChangeTxtVw.setTextColor(unFocusColor);
        }

        tvChangeTxtVw.setText(quote.formatChange());
    }

    /**
     * setChecked doesn't fire the click listener, so neither the login check nor the listener call
     * in onCheckFavorite runs.
     */
    public void toggleFavourite() {
        favouriteIcon.setChecked(!favouriteIcon.isChecked());
    }

    @Override
    public void bind(StockQuote quote, String rankingKey, int period, String marketType) {
        // The base bind runs first. The click handlers read the inherited quote, position and
        // marketType fields, not these arguments.
        super.bind(quote, rankingKey, period, marketType);

        symbolTxtVw.setText(quote.getAbbrName());
        periodChangeTxtVw.setText(getPeriodChange(period, quote));
        tvLastTxtVw.setText(NumberFormatter2.formatValue(quote.getLast()));

        // The box is reset from the quote on every bind, so a recycled holder doesn't keep another
        // row's check state.
        favouriteIcon.setChecked(quote.isFavorite());
        updateChangeViews(quote);
    }


    @OnClick(R.id.favourite_icon)
    public void onCheckFavorite() {
        // Without login the box is unchecked again, so the listener receives false for both the
        // checked state and favouriteEnabled.
        if (!favouriteEnabled) {
            favouriteIcon.setChecked(false);
        }
        if (listener != null) {
            listener.onFavouriteChanged(favouriteIcon.isChecked(), favouriteEnabled, quote.getAbbrName(), marketType);
        }
    }

    @OnClick(R.id.rankking_item)
    public void onClickItem() {
        // Reports the inherited position together with the current quote's abbreviated name and
        // market type.
        listener.onRankingItemClick(position, quote.getAbbrName(), marketType);
    }

}
