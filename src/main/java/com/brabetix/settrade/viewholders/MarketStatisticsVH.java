/*
 * Shows one market statistic as a title and value pair; both strings arrive already formatted from
 * the caller, and bindStat sets them as given.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

public class MarketStatisticsVH extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView colTitle;
    @BindView(R.id.value)
    TextView colValue;

    public MarketStatisticsVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindStat(String label, String value) {
        colTitle.setText(label);
        colValue.setText(value);
    }
}
