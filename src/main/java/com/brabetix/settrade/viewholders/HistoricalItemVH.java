/*
 * Shows one day of a stock's history: a date, a price figure built from average price and volume,
 * and two more columns holding either price change or volume and value, as the caller picks on
 * each bind. bindItem sets the first two columns itself and hands the last two to bindPriceChange
 * or bindVolumeFigures. Each of those sets both text and colour, so a recycled row never keeps a
 * colour from the other mode.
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

public class HistoricalItemVH extends RecyclerView.ViewHolder {

    @BindView(R.id.date_label)
    TextView dateLabel;
    @BindView(R.id.close_label)
    TextView closeLabel;
    @BindView(R.id.third_label)
    TextView thirdLabel;
    @BindView(R.id.fourth_label)
    TextView fourthLabel;

    public HistoricalItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void bindVolumeFigures(HistoricalItem item) {
        // Volume is scaled down by 1,000 and value by 1,000,000 before formatting; for example a
        // volume of 2,500,000 becomes 2500 and a value of 3,200,000,000 becomes 3200.
        String thirdValue = NumberFormatter2.formatValue(item.getVolume() / 1000f);
        String fourthValue = NumberFormatter2.formatValue(item.getValue() / 1000000.0f);

        thirdLabel.setText(thirdValue);
        fourthLabel.setText(fourthValue);
        thirdLabel.setTextColor(Color.parseColor("#4A4A4A"));
        fourthLabel.setTextColor(Color.parseColor("#4A4A4A"));
    }

    private void bindPriceChange(HistoricalItem item) {
        // Both columns are formatted from the same change, percent change and volume; only the
        // last flag differs between them.
        String thirdValue = NumberFormatter2.formatChangeByVolume(item.getChange(), item.getPercentChange(), item.getVolume(), false);
        String fourthValue = NumberFormatter2.formatChangeByVolume(item.getChange(), item.getPercentChange(), item.getVolume(), true);
        thirdLabel.setText(thirdValue);
        fourthLabel.setText(fourthValue);
        // The change colour is used only when isConsistent accepts the change, volume and percent
        // change; otherwise both columns take the same fixed colour as the volume figures.
        if (NumberFormatter2.isConsistent(item.getChange(), item.getVolume(), item.getPercentChange())) {
            thirdLabel.setTextColor(Color.parseColor(pickChangeColor(item)));
            fourthLabel.setTextColor(Color.parseColor(pickChangeColor(item)));
        } else {
            thirdLabel.setTextColor(Color.parseColor("#4A4A4A"));
            fourthLabel.setTextColor(Color.parseColor("#4A4A4A"));
        }
    }

    /**
     * Green when isPositive holds for the change, otherwise red. The result is used for both
     * columns.
     */
    private String pickChangeColor(HistoricalItem item) {
        if (NumberFormatter2.isPositive(item.getChange())) {
            return "#3BAA39";
        }
        return "#B71C1C";
    }

    public void bindItem(HistoricalItem historicalItem, boolean shouldBindPriceChange) {
        String date = DateFormatter.formatDate(historicalItem.getDate());
        dateLabel.setText(date);
        String value = NumberFormatter2.formatWithVolume(historicalItem.getAveragePrice(), historicalItem.getVolume());
        closeLabel.setText(value);
        if (shouldBindPriceChange)
            bindPriceChange(historicalItem);
        else
            bindVolumeFigures(historicalItem);
    }
}
