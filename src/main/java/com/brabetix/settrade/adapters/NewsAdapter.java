/*
 * Shows news items as a single section of a SectionedAdapter, every row using R.layout.news and a
 * NewsViewHolder that carries the NewsView and the category. The constructor creates section 0
 * empty, and setNews replaces that section and refreshes the list.
 */
package com.brabetix.settrade.adapters;

import android.view.View;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.viewholders.LifecycleViewHolder;
import com.brabetix.settrade.viewholders.NewsViewHolder;
import com.brabetix.settrade.views.NewsView;

import java.util.Arrays;
import java.util.Collections;

public class NewsAdapter extends SectionedAdapter {
    private NewsView newsView;
    private String category;

    public NewsAdapter(NewsView newsView, String category) {
        super();
        this.newsView = newsView;
        this.category = category;
        addSection(0, Collections.emptyList());
    }

    @Override
    protected int getViewType(SectionPosition position) {
        return R.layout.news;
    }

    @Override
    protected LifecycleViewHolder createItemViewHolder(int viewType, View view) {
        if (viewType != R.layout.news) {
            return new NewsViewHolder(view, newsView, category);
        }
        return new NewsViewHolder(view, newsView, category);
    }

    public void setNews(NewsItem[] news) {
        // Arrays.asList wraps the array without copying it, so later writes to the array show in
        // the section.
        setSection(0, Arrays.asList(news));
        notifyDataSetChanged();
    }
}
