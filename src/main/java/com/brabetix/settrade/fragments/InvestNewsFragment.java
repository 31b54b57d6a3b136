/*
 * Shows a swipe-to-refresh list of investment news that can be filtered by a news-source type
 * chosen from a dialog. onCreate creates an InvestNewsPresenter and asks it for the first batch of
 * news. onCreateView binds the views, builds the adapter and creates a QuotePresenter. Both
 * presenters report back through the NewsView and NewsListView callbacks: onNewsLoaded fills the
 * list, switches the empty display and closes the progress UI, and showInvestTypes builds the type
 * picker. Refreshing, becoming visible and picking a type each request news for the current
 * investTypeCode and show progress.
 */
package com.brabetix.settrade.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.NewsAdapter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.dialogs.InvestmentFragmentDialog;
import com.brabetix.settrade.models.Category;
import com.brabetix.settrade.models.InvestType;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.models.NewsResponse;
import com.brabetix.settrade.presenter.InvestNewsPresenter;
import com.brabetix.settrade.presenter.QuotePresenter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.NewsListView;
import com.brabetix.settrade.views.NewsView;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

public class InvestNewsFragment extends ProgressDialogFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        NewsView, NewsListView {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.no_info_label) PrimaryTextView tvNoInfoLabel;
    /**
     * Created in setupViews, so onNewsLoaded and updateEmptyState both depend on onCreateView
     * having run first.
     */
    private NewsAdapter newsAdapter;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_display) LinearLayout emptyDisplay;
    @BindView(R.id.tv_drop_down_type)PrimaryTextView tvInvestType;
    @BindView(R.id.news_header)PrimaryTextView newsHeader;
    /**
     * Text shown on the type selector, replaced by the name of the picked type.
     */
    private String investTypeName = "ทั้งหมด";
    /**
     * Code of the picked type, sent with every request from refresh, visibility and selection; it
     * keeps its initial value until a type is picked.
     */
    private String investTypeCode = "";
    private InvestNewsPresenter presenter;
    /**
     * Assigned only in setupViews, so a non-null value means the views exist, which
     * setUserVisibleHint relies on.
     */
    private QuotePresenter newsPresenter;
    private ProgressDialog progressDialog;
    private InvestmentFragmentDialog itemDialog;
    /**
     * Builds the dialog through DialogUtils on the first call and re-shows the same instance after
     * that, so only one dialog is ever created.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.showProgress(getActivity());
        } else {
            progressDialog.show();
        }
    }
    /**
     * Closes both the dialog and the pull-to-refresh spinner, so one call ends progress for either
     * way a reload was started.
     */
    private void hideProgress() {
        if (progressDialog == null) return;
        progressDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Interface callback that simply routes to the private hideProgress.
     */
    @Override
    public void hideProgress2() { hideProgress(); }
    public static InvestNewsFragment newInstance() {   return new InvestNewsFragment() ; }


    private void setupViews() {

        // The adapter must exist before setAdapter and updateEmptyState below read it.
        newsAdapter = new NewsAdapter(this, "invest news");
        swipeRefreshLayout.setOnRefreshListener(this);

        nestedScrollView.setFillViewport(true);
        nestedScrollView.setSmoothScrollingEnabled(true);
        newsPresenter = new QuotePresenter(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(15);
        recyclerView.setAdapter(newsAdapter);

        tvInvestType.setText(investTypeName);
        // Scrolling is left to the enclosing NestedScrollView, with the list laid out inside it.
        recyclerView.setNestedScrollingEnabled(false);

        // The header and the no-info label stay hidden, and emptyDisplay alone signals an empty
        // list.
        newsHeader.setVisibility(View.GONE);
        tvNoInfoLabel.setVisibility(View.GONE);
        updateEmptyState();
    }

    /**
     * Shows either the list or the empty display, never both. For example, 0 items hides the list
     * and shows emptyDisplay, and 3 items does the reverse.
     */
    private void updateEmptyState() {
        int countItems = newsAdapter.getItemCount();
        recyclerView.setVisibility((countItems == 0) ? View.GONE : View.VISIBLE);
        emptyDisplay.setVisibility((countItems == 0) ? View.VISIBLE : View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_with_drop_down, container, false);
        ButterKnife.bind(this, rootView);

        setupViews();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts before any view exists, and its result lands later in onNewsLoaded.
        presenter = new InvestNewsPresenter(this, this);
        presenter.requestInvestNews();
    }



    @Override
    public void onNewsLoaded(NewsResponse newsResponse, boolean force) {
        newsAdapter.setNews(newsResponse.getNews());
        updateEmptyState();
        hideProgress();
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {

    }

    @Override
    public void onNewsItemsLoaded(NewsItem[] newsItem) {

    }


    @Override
    public void openLink(String msg) {
        Navigator.openCustomTab(getActivity(), msg);
    }


    @Override
    public void showInvestTypes(final List<InvestType> types) {
        if (itemDialog == null) {

            itemDialog = new InvestmentFragmentDialog(getContext(), "แหล่งข่าว", types);

            itemDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Progress is shown before the request so that onNewsLoaded can close it. The
                    // name and code are stored first so that later refreshes reuse this type.
                    itemDialog.dismiss();
                    progressDialog.show();

                    investTypeName = types.get(position).getName();
                    tvInvestType.setText(investTypeName);
                    investTypeCode = types.get(position).getCode();
                    newsPresenter.requestInvestmentNews(investTypeCode);

                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads the current type every time the fragment becomes visible once its views exist.
        // Tracking runs whether or not it is visible.
        if (isVisibleToUser && newsPresenter != null) {
            newsPresenter.requestInvestmentNews(investTypeCode);
            showProgress();
        }

        Tracker.trackScreen("More::InvestmentNews");
    }

    /**
     * Does nothing until showInvestTypes has built the dialog.
     */
    @OnClick(R.id.tv_drop_down_type)
    public void onInvestTypeClick(){ if (itemDialog != null) itemDialog.show(); }

    @Override
    public void onRefresh() {
        Tracker.trackScreen("More::InvestmentNews");
        newsPresenter.requestInvestmentNews(investTypeCode);
        showProgress();
    }
}
