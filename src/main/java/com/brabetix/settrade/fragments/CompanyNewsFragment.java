/*
 * Lists company news with a search box, pull-to-refresh and an empty-state panel. onCreateView
 * binds the views, and setupViews wires the adapter, the layout manager and a QuotePresenter.
 * presenter.requestCompanyNews is called on resume with an empty keyword, on the keyboard's done
 * or enter action with the typed keyword forced, and on pull-to-refresh with the last keyword.
 * Each request shows a progress dialog. onNewsLoaded then fills the adapter, updates the header
 * count and the empty state, and hides the dialog and the refresh spinner.
 */
package com.brabetix.settrade.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.brabetix.settrade.util.DimenUtil;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.NewsView;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

public class CompanyNewsFragment extends ProgressDialogFragment implements SwipeRefreshLayout.OnRefreshListener,TextView.OnEditorActionListener,NewsView {

  private static final String TAG = CompanyNewsFragment.class.getName();
  @BindView(R.id.no_info_label)
  PrimaryTextView tvNoInfoLabel;
  @BindView(R.id.search_field)
  ExtendedEditText searchField;
  @BindView(R.id.news_header)
  PrimaryTextView newsHeader;

  @BindView(R.id.empty_display)
  LinearLayout emptyDisplay;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.nested_scrollview)
  NestedScrollView nestedScrollView;

  @BindView(R.id.swipe_container)
  SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Created in setupViews, so it exists from onCreateView onward; onResume and the search and
   * refresh handlers depend on that.
   */
  private QuotePresenter presenter;
  /**
   * Built by the first showProgress2 call and then reused, so it is shown and dismissed rather
   * than rebuilt.
   */
  private ProgressDialog progressDialog;
  private NewsAdapter newsAdapter;
  /**
   * Holds the last submitted search text, trimmed. It stays null until the first search, so
   * onRefresh sends null before then.
   */
  private String searchKeyword;

  /**
   * The first call builds the dialog with DialogUtils.showProgress; later calls show that same
   * instance again.
   */
  private void showProgress2() {
    if (progressDialog == null) {
      progressDialog = DialogUtils.showProgress(getActivity());
    } else {
      progressDialog.show();
    }
  }

  /**
   * Returns early when no dialog has been created, and in that case the swipe spinner is left
   * unchanged.
   */
  private void hideProgress() {
    if (progressDialog == null) {
      return;
    }
    swipeRefreshLayout.setRefreshing(false);
    progressDialog.dismiss();
  }

  @Override
  public void hideProgress2() { hideProgress(); }
  public static CompanyNewsFragment newInstance(){
    return new CompanyNewsFragment();
  }

  /**
   * Order matters: newsAdapter must exist before setAdapter and before updateEmptyState reads its
   * count. All of these steps use views that ButterKnife has just bound.
   */
  private void setupViews() {

    swipeRefreshLayout.setOnRefreshListener(this);

    newsAdapter = new NewsAdapter(this,"company news");
    nestedScrollView.setFillViewport(true);
    nestedScrollView.setSmoothScrollingEnabled(true);

    presenter = new QuotePresenter(this,this);


    searchField.setOnEditorActionListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(newsAdapter);
    // With nested scrolling off, the NestedScrollView does the scrolling, and fill-viewport keeps
    // the content at least as tall as the scroll view.
    recyclerView.setNestedScrollingEnabled(false);

    tvNoInfoLabel.setVisibility(View.GONE);

    updateEmptyState();
  }

  /**
   * Chooses by item count: zero hides the list and shows emptyDisplay, and any other count does
   * the reverse, so exactly one of the two is visible.
   */
  private void updateEmptyState(){

    recyclerView.setVisibility(newsAdapter.getItemCount() == 0?View.GONE : View.VISIBLE);
    emptyDisplay.setVisibility(newsAdapter.getItemCount() == 0?View.VISIBLE : View.GONE);
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_news_with_search, container, false);
    ButterKnife.bind(this,view);
    setupViews();
    return view;
  }

  @Override
  public void onNewsLoaded(NewsResponse news,boolean forceRefresh) {
      // The adapter contents are replaced, and the header then shows the fixed prefix followed by
      // the new count; for example, 12 items give the prefix and then 12.
      newsAdapter.setNews(news.getNews());
      newsHeader.setText("ผลการค้นหาทั้งหมด "+newsAdapter.getItemCount());
      updateEmptyState();
      hideProgress();

  }

  @Override
  public void onCategoriesLoaded(List<Category> category) {

  }

  @Override
  public void onNewsItemsLoaded(NewsItem[] symbols) {
  }

  @Override
  public void openLink(String message) {
    Navigator.openCustomTab(getActivity(),message);
  }


  @Override
  public void setUserVisibleHint(boolean visible) {
    super.setUserVisibleHint(visible);
    // Runs on every hint, including when the fragment becomes hidden, because visible is not
    // checked.
    Log.d("Tracking","More::CompanyNews");
    Tracker.trackScreen("More::CompanyNews");

  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // IME_ACTION_DONE covers the keyboard's done key and IME_NULL covers a hardware enter key.
    // Both submit with forceRefresh true. Returning true consumes the action, while any other
    // action returns false and keeps its default handling.
    if(actionId == EditorInfo.IME_ACTION_DONE|| actionId == EditorInfo.IME_NULL){
      searchKeyword = searchField.getText().toString().trim();
      presenter.requestCompanyNews(searchKeyword,true);
      showProgress2();
      DimenUtil.hideKeyboard(getActivity());
      return true;
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume reloads for an empty keyword even if search results were showing. searchKeyword
    // keeps its value for the next pull-to-refresh.
    presenter.requestCompanyNews("",false);
    showProgress2();
  }

  @Override
  public void onRefresh() {
    Tracker.trackScreen("More::CompanyNews");
    // Repeats the last submitted keyword with forceRefresh false. The swipe spinner is stopped
    // later in hideProgress, along with the dialog.
    presenter.requestCompanyNews(searchKeyword,false);
    showProgress2();
  }
}
