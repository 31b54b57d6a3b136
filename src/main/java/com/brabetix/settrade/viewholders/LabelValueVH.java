/*
 * Shows one label and value pair, with the value taken already formatted from the InfoItem; the
 * two labels are bound once, and bindRow overwrites both on every row.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.models.InfoItem;
import com.brabetix.settrade.views.PrimaryTextView;

public class LabelValueVH extends RecyclerView.ViewHolder {

    @BindView(R.id.left_label)
    PrimaryTextView leftLabel;
    @BindView(R.id.right_label)
    PrimaryTextView rightLabel;

    public LabelValueVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindRow(InfoItem infoItem) {
        leftLabel.setText(infoItem.getLabel());
        rightLabel.setText(infoItem.getFormattedValue());
    }
}
