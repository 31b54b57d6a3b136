/*
 * Shows one research item with its date and time, headline, and source joined with category, and
 * passes clicks to LatestResearchAdapter with the row's position.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;

import com.brabetix.settrade.adapters.LatestResearchAdapter;
import com.brabetix.settrade.models.NewsItem2;

public class LatestResearchVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.date_time)
    TextView dateTime;
    @BindView(R.id.head_line)
    TextView headLine;
    @BindView(R.id.tv_company)
    TextView company;

    private LatestResearchAdapter listener;
    private Integer        position;

    public LatestResearchVH(View itemView, LatestResearchAdapter adapter) {
        super(itemView);
        this.listener = adapter;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    private String joinDistinct(String source, String category) {
        // equals is called on source, so a null source throws; for example "X" and "X" give "X",
        // while "X" and "Y" give "X | Y".
        if (source.equals(category))
            return source;
        else
            return source + " | " + category;
    }

    public void bindResearch(NewsItem2 news) {
        // The position is taken at bind time, so a click reports this value even if the row has
        // moved since without a rebind.
        position = getAdapterPosition();
        dateTime.setText(news.getFormattedDatetime());
        headLine.setText(news.getHeadline());
        company.setText(joinDistinct(news.getSource(), news.getCategory()));
    }

    @Override
    public void onClick(View v) {
        listener.onItemClicked(position);
    }
}
