/*
 * Shows an alert rule's name and value in two text views and pads the row horizontally on one
 * side; bind fills the text first, then sets the padding.
 */
package com.brabetix.settrade.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.models.AlertRule;
import com.brabetix.settrade.util.DimenUtil;

public class StockPriceVH extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.value)
    TextView value;

    private Context context;

    public StockPriceVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(final AlertRule alertRule, boolean trailing) {
        bindPrice(alertRule);
        applyPadding(trailing);
    }

    private void bindPrice(final AlertRule alertRule) {
        // Rules of type NONE blank both views, so a recycled row never keeps text from an earlier
        // rule.
        if (alertRule.getType() == AlertRule.AlertType.NONE) {
            title.setText("");
            value.setText("");
        } else {
            title.setText(alertRule.getName());
            value.setText(alertRule.getValue());
        }

    }

    /**
     * When trailing is true, 7 dp goes on the right, otherwise on the left; the other three sides
     * get dpToPx(0), so each call overwrites the previous padding.
     */
    private void applyPadding(Boolean trailing) {
        if (trailing) {
            itemView.setPadding(DimenUtil.dpToPx(0, context), DimenUtil.dpToPx(0, context), DimenUtil.dpToPx(7, context), DimenUtil.dpToPx(0, context));
        } else {
            itemView.setPadding(DimenUtil.dpToPx(7, context), DimenUtil.dpToPx(0, context), DimenUtil.dpToPx(0, context), DimenUtil.dpToPx(0, context));
        }
    }
}
