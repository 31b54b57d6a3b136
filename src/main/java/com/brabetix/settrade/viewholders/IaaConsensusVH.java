/*
 * Shows one broker recommendation row: date, broker name, target price, the recommendation split
 * over lines, and an arrow for the price trend. bindConsensus copies the text fields first and
 * then lets updateArrow set the arrow for the trend.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.BrokerRecommendation;

public class IaaConsensusVH extends RecyclerView.ViewHolder {


    @BindView(R.id.col_last_update)
    TextView tvLastUpdate;
    @BindView(R.id.col_boker)
    TextView tvBoker;
    @BindView(R.id.col_research)
    TextView tvRec;
    @BindView(R.id.col_target_price)
    TextView tvTargetPrice;
    @BindView(R.id.img_up_and_down)
    ImageView imgPriceUpAndDown;


    public IaaConsensusVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * replace space with line break
     *
     * @param value string
     * @return the string with spaces replaced by line breaks
     */
    private String wrapText(String value) {
        // Every space is replaced, not only the first, so "Strong Buy" becomes two lines; a null
        // value throws on contains.
        return value.contains(" ") ? value.replace(" ", "\n") : value;
    }

    private void updateArrow(BrokerRecommendation.Trend trend) {

        // Made visible first because a recycled holder may still be hidden from an earlier
        // NOT_CHANGE row.
        imgPriceUpAndDown.setVisibility(View.VISIBLE);

        // A null trend makes this switch throw.
        switch (trend) {
            case PRICE_UP:
                imgPriceUpAndDown.setBackgroundResource(R.drawable.up_arrow);
                break;
            case PRICE_DOWN:
                imgPriceUpAndDown.setBackgroundResource(R.drawable.down_arrow);
                break;
            case NOT_CHANGE:
                imgPriceUpAndDown.setVisibility(View.GONE);
                break;
        }
    }

    public void bindConsensus(BrokerRecommendation consensus) {
        tvBoker.setText(consensus.getBrokerName());
        tvLastUpdate.setText(consensus.getAsofDate());
        tvTargetPrice.setText(consensus.getTargetPrice());
        tvRec.setText(wrapText( consensus.getRecommendation()));

        updateArrow(consensus.getTrend());
    }


}
