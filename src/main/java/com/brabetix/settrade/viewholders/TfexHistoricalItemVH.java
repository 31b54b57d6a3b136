/*
 * Fills one historical row with a formatted date, a close value formatted with volume and pattern,
 * and two further columns whose content depends on a flag. With the flag set, the columns show
 * change values coloured by direction; otherwise they show volume and open interest in the neutral
 * colour. All formatting is delegated to DateFormatter and NumberFormatter2.
 */
package com.brabetix.settrade.viewholders;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.models.holding.HistoricalItem;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.util.NumberFormatter2;

public class TfexHistoricalItemVH extends RecyclerView.ViewHolder {
    @BindView(R.id.date_label)
    TextView dateLabel;
    @BindView(R.id.close_label)
    TextView closeLabel;
    @BindView(R.id.third_label)
    TextView thirdLabel;
    @BindView(R.id.fourth_label)
    TextView fourthLabel;

    public TfexHistoricalItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * security2 switches the last two columns between change figures and volume/OI. Both branches
     * set text and colour, so a recycled row is fully overwritten.
     */
    public void bind(HistoricalItem historicalItem, boolean security2) {
        String date = DateFormatter.formatDate(historicalItem.getDate());
        dateLabel.setText(date);

        String closeValue = NumberFormatter2.formatWithVolumePattern(historicalItem.getClose(), historicalItem.getVolume(), historicalItem.getPattern());
        closeLabel.setText(closeValue);

        if (security2) {
            bindChangeValues(historicalItem);
        } else {
            bindPriceValues(historicalItem);
        }
    }

    /**
     * Despite their names, highValue holds the formatted volume and lowValue the formatted open
     * interest.
     */
    private void bindPriceValues(HistoricalItem historicalItem) {
        String highValue = NumberFormatter2.formatValue(historicalItem.getVolume());
        String lowValue = NumberFormatter2.formatValue(historicalItem.getOpenInterest());

        thirdLabel.setText(highValue);
        fourthLabel.setText(lowValue);

        thirdLabel.setTextColor(Color.parseColor("#4A4A4A"));
        fourthLabel.setTextColor(Color.parseColor("#4A4A4A"));
    }

    private void bindChangeValues(HistoricalItem historicalItem) {
        // The two strings come from different calls and flags: the third column uses the
        // pattern-aware formatter with false, and the fourth uses the plain formatter with true.
        String changeString = NumberFormatter2.formatChangeWithPatternAndPercent(historicalItem.getChange(), historicalItem.getPercentChange(), historicalItem.getClose(), false, historicalItem.getPattern());
        String changePercentString = NumberFormatter2.formatChange(historicalItem.getChange(), historicalItem.getPercentChange(), historicalItem.getClose(), true);

        thirdLabel.setText(changeString);
        fourthLabel.setText(changePercentString);

        // A change of exactly zero stays neutral without consulting isPositive; any other change
        // takes colorFor's result for both columns.
        if (historicalItem.getChange() != 0) {
            thirdLabel.setTextColor(Color.parseColor(colorFor(historicalItem)));
            fourthLabel.setTextColor(Color.parseColor(colorFor(historicalItem)));
        } else {
            thirdLabel.setTextColor(Color.parseColor("#4A4A4A"));
            fourthLabel.setTextColor(Color.parseColor("#4A4A4A"));
        }
    }

    /**
     * Picks the first colour when NumberFormatter2.isPositive accepts the change and the second
     * otherwise; it is only called for non-zero changes.
     */
    private String colorFor(HistoricalItem item) {
        return NumberFormatter2.isPositive(item.getChange()) ? "#3BAA39" : "#B71C1C";
    }
}
