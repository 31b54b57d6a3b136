/*
 * Shows a section header in the more menu: the section name as text, plus an icon chosen by
 * matching that name against fixed section titles.
 */
package com.brabetix.settrade.viewholders.moremenu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.NamedStringList;

public class HeaderMoreMenuVH extends RecyclerView.ViewHolder{

    @BindView(R.id.header_label)
    TextView headLabel;
    @BindView(R.id.ic_header)
    ImageView icHeader;

    public HeaderMoreMenuVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindHeader(NamedStringList section) {
        headLabel.setText(section.getName());

        // The comparison is exact and case-sensitive. A name with no match leaves the icon view
        // showing whatever image it already had, including one from a recycled binding. A null
        // name throws NullPointerException at the first equals call.
        if (section.getName().equals("Member's Corner")){
            icHeader.setImageResource(R.drawable.user_icon);
        }else if (section.getName().equals("#investnow Starter")){
            icHeader.setImageResource(R.drawable.invest_starter_icon);
        }else if (section.getName().equals("News")){
            icHeader.setImageResource(R.drawable.news_icon);
        }else if (section.getName().equals("Web Link")) {
            icHeader.setImageResource(R.drawable.weblink_icon);
        }else if (section.getName().equals("Application")) {
            icHeader.setImageResource(R.drawable.application_icon);
        }else if (section.getName().equals("Social Media")) {
            icHeader.setImageResource(R.drawable.social_icon);
        }else if (section.getName().equals("Help")) {
            icHeader.setImageResource(R.drawable.help_icon);
        }else if (section.getName().equals("Settings")){
            icHeader.setImageResource(R.drawable.ic_settings);
        }else {
            return;
        }
    }
}
