/*
 * Shows regulator news in a list with pull-to-refresh and an empty state, reusing the research
 * news layout with its header and dropdown hidden. onCreateView binds the views, creates the
 * adapter and presenter in setupViews, and then hides the header section. Every resume and every
 * refresh calls requestRegulatorNews and shows the loading dialog. Results arrive in onNewsLoaded,
 * which fills the adapter, switches between the detail section and the empty view, and hides the
 * dialog; showMessage hides it too. The category and news-item callbacks do nothing here.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.NewsAdapter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.models.Category;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.models.NewsResponse;
import com.brabetix.settrade.presenter.QuotePresenter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.NewsView;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

public class SETNewsFragment extends ProgressDialogFragment
        implements SwipeRefreshLayout.OnRefreshListener, NewsView{

    @BindView(R.id.news_header)PrimaryTextView newsHeader;
    @BindView(R.id.no_info_label)PrimaryTextView tvNoInfoLabel;
    @BindView(R.id.empty_display) LinearLayout emptyDisplay;
    @BindView(R.id.linear_news_detail)LinearLayout linearNewsDetail;
    @BindView(R.id.drop_down_section) LinearLayout dropDownSection;
    @BindView(R.id.recycler_view)RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)NestedScrollView nestedScrollView;
    @BindView(R.id.swipe_container)SwipeRefreshLayout swipeRefreshLayout;

    private QuotePresenter presenter;
    private NewsAdapter newsAdapter;

    private ProgressDialog loadingDialog;

    /**
     * The whole detail section is toggled rather than only the list: zero items shows the empty
     * display.
     */
    private void updateVisibility(){
        int itemCount = newsAdapter.getItemCount();
        linearNewsDetail.setVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);
        emptyDisplay.setVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showProgress(getActivity());
        } else {
            loadingDialog.show();
        }
    }

    /**
     * The swipe indicator is stopped before the null check, so it stops even when the dialog was
     * never created.
     */
    private void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        if (loadingDialog == null) return;
        loadingDialog.dismiss();
    }

    public static SETNewsFragment newInstance() {
        return new SETNewsFragment();
    }

    private void setupViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        newsAdapter = new NewsAdapter(this,"set news");
        nestedScrollView.setFillViewport(true);
        nestedScrollView.setSmoothScrollingEnabled(true);

        // The presenter is created in setupViews, so each new view gets a new presenter, and
        // onResume relies on onCreateView having run.
        presenter = new QuotePresenter(this,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        tvNoInfoLabel.setVisibility(View.GONE);

        updateVisibility();
    }

    private void hideHeaderAndDropDown(){
        newsHeader.setVisibility(View.GONE);
        dropDownSection.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the research screen; the parts it does not use are hidden by
        // hideHeaderAndDropDown.
        View view = inflater.inflate(R.layout.fragment_news_with_drop_down, container, false);
        ButterKnife.bind(this, view);

        setupViews();
        // Runs after setupViews, so the header and the dropdown section stay hidden no matter what
        // setupViews does.
        hideHeaderAndDropDown();
        return view;
    }

    @Override
    public void onNewsLoaded(NewsResponse newsResponse, boolean isResearch) {
        newsAdapter.setNews(newsResponse.getNews());
        updateVisibility();
        hideLoading();
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {

    }

    @Override
    public void onNewsItemsLoaded(NewsItem[] newsItems) {
    }

    @Override
    public void openLink(String msg) {
        Navigator.openCustomTab(getActivity(), msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The screen is tracked on every call, including when the page becomes invisible.
        Tracker.trackScreen("More::SetNews");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every pass through onResume() requests the news again and shows the loading dialog.
        presenter.requestRegulatorNews();
        showLoading();
    }

    @Override
    public void onRefresh() {
        // Manual refreshes are tracked under the same screen name as visibility changes.
        Tracker.trackScreen("More::SetNews");
        presenter.requestRegulatorNews();
        showLoading();
    }

    @Override
    public void showMessage(String title, String message) {
        super.showMessage(title, message);
        hideLoading();
    }
}
