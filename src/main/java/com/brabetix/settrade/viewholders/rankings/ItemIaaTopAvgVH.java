/*
 * Row showing a symbol, a forecast from value and a forecast to value; the change and
 * percent-change views are hidden at construction. bind runs the base bind, then fills those views
 * and the favourite box from the quote. The generated binding routes favourite and row taps to
 * onCheckFavorite and onClickItem, which report to the inherited listener.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.StockQuote;
import com.brabetix.settrade.util.NumberFormatter2;

public class ItemIaaTopAvgVH extends BaseRankingViewHolder {
    @BindView(R.id.favourite_icon)
    CheckBox favouriteIcon;
    @BindView(R.id.symbol)
    TextView symbol;
    /**
     * The from and to values reuse the period_change and last ids that the statistic row also
     * uses.
     */
    @BindView(R.id.period_change)
    TextView tvValueFrom;
    @BindView(R.id.last)
    TextView tvValueTo;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.period_per_change)
    TextView periodPerChange;

    private boolean favouriteEnabled;

    public ItemIaaTopAvgVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        change.setVisibility(View.GONE);
        periodPerChange.setVisibility(View.GONE);

        // Login state is read once here, for the holder's lifetime.
        favouriteEnabled = PreferenceStore.getInstance().isLoggedIn(context);
    }

    public void toggleFavourite() {
        favouriteIcon.setChecked(!favouriteIcon.isChecked());
    }

    @Override
    public void bind(StockQuote quote, String rankingKey, int period, String marketType) {
        super.bind(quote, rankingKey, period, marketType);

        symbol.setText(quote.getAbbrName());
        tvValueTo.setText(NumberFormatter2.formatValue(quote.getForecastValueTo()));
        tvValueFrom.setText(NumberFormatter2.formatValue(quote.getForecastValueFrom()));
        favouriteIcon.setChecked(quote.isFavorite());
    }


    @OnClick(R.id.favourite_icon)
    public void onCheckFavorite() {
        // Without login the box is forced off, so the listener sees false for both flags.
        if (!favouriteEnabled) {
            favouriteIcon.setChecked(false);
        }
        if (listener != null) {
            listener.onFavouriteChanged(favouriteIcon.isChecked(), favouriteEnabled, quote.getAbbrName(), marketType);
        }
    }

    @OnClick(R.id.rankking_item)
    public void onClickItem() {
        listener.onRankingItemClick(position, quote.getAbbrName(), marketType);
    }

}
