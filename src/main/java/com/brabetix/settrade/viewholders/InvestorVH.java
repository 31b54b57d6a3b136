/*
 * Shows one investor type's buy, sell and net values, each in millions, with the net tinted by its
 * sign.
 */
package com.brabetix.settrade.viewholders;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.models.InvestorType2;
import com.brabetix.settrade.util.NumberFormatter2;

public class InvestorVH extends RecyclerView.ViewHolder {
    @BindView(R.id.col_sell)
    TextView colSell;
    @BindView(R.id.col_buy)
    TextView colBuy;
    @BindView(R.id.col_net)
    TextView colNet;
    @BindView(R.id.col_investor)
    TextView colInvestor;

    public InvestorVH(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    private void colorNet(double netValue) {
        // Only a negative net value takes the first colour; zero and positive values both take the
        // second.
        if (netValue < 0)
            colNet.setTextColor(Color.parseColor("#B71C1C"));
        else
            colNet.setTextColor(Color.parseColor("#3BAA39"));
    }

    /**
     * Plain division, so 2,500,000 gives 2.5, and any rounding is left to the formatter.
     */
    private double toMillions(double value) {
        return value / 1000000;
    }

    public void bindInvestor(InvestorType2 investor) {
        colBuy.setText(NumberFormatter2.formatValue(toMillions(investor.getBuyValue())));
        colSell.setText(NumberFormatter2.formatValue(toMillions(investor.getSellValue())));
        colInvestor.setText(investor.getTypeNameTh());
        String colValue = NumberFormatter2.formatOptionalSigned(toMillions(investor.getNetValue()), true);
        colNet.setText(colValue);
        // The colour is chosen from the unscaled net value, which has the same sign as the scaled
        // one shown.
        colorNet(investor.getNetValue());
    }
}
