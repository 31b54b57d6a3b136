/*
 * Shows research news filtered by a category the user picks from a dialog, with pull-to-refresh
 * and an empty state. onCreate creates the presenter and requests categories, and
 * onCategoriesLoaded groups them and builds the category dialog once. Picking an item stores its
 * type and requests news for it. News arrives through onNewsItemsLoaded or onNewsLoaded, which
 * fill NewsAdapter and switch between the list and the empty view. selectedType is shared by
 * onItemClick, onResume and onRefresh, and the dropdown does nothing until the categories have
 * loaded.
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
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.NewsAdapter;
import com.brabetix.settrade.adapters.ResearchCategoryAdapter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.dialogs.ResearchCategoryDialog;
import com.brabetix.settrade.models.Category;
import com.brabetix.settrade.models.CategoryGroup;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.models.NewsResponse;
import com.brabetix.settrade.presenter.QuotePresenter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.NewsView;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResearchNewsFragment extends ProgressDialogFragment
        implements SwipeRefreshLayout.OnRefreshListener, ResearchCategoryAdapter.ResearchItemListener, NewsView {

    @BindView(R.id.tv_drop_down_type)PrimaryTextView tvDropDownType;
    @BindView(R.id.news_header)PrimaryTextView newsHeader;
    @BindView(R.id.empty_display) LinearLayout emptyDisplay;
    @BindView(R.id.recycler_view)RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)NestedScrollView nestedScrollView;
    @BindView(R.id.swipe_container)SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.no_info_label)PrimaryTextView tvNoInfoLabel;

    private QuotePresenter presenter;
    private NewsAdapter newsAdapter;

    private ProgressDialog loadingDialog;
    private ResearchCategoryDialog categoryDialog;
    /**
     * Replaced only by onItemClick; onResume and onRefresh pass it on as it stands.
     */
    private String selectedType = "";

    /**
     * A single fixed category with empty id and group id; it becomes the first group of the
     * dialog.
     */
    private List<Category> defaultCategories(){
        Category category = new Category("ทั้งหมด","ทั้งหมด","","");
        return Arrays.asList(category);
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showProgress(getActivity());
        } else {
            loadingDialog.show();
        }
    }

    /**
     * When the dialog has never been created, this returns before the swipe-refresh indicator is
     * stopped.
     */
    private void hideLoading() {

        if (loadingDialog == null) return;
        swipeRefreshLayout.setRefreshing(false);
        loadingDialog.dismiss();
    }

    public static ResearchNewsFragment newInstance() {
        return new ResearchNewsFragment();
    }

    private void setupViews(){
        // The adapter is created here, so updateVisibility and the news callbacks depend on
        // onCreateView having run.
        newsAdapter = new NewsAdapter(this,"research news");
        swipeRefreshLayout.setOnRefreshListener(this);

        nestedScrollView.setFillViewport(true);
        nestedScrollView.setSmoothScrollingEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        newsHeader.setVisibility(View.GONE);
        tvNoInfoLabel.setVisibility(View.GONE);
        // The adapter starts empty, so the screen opens on the empty display.
        updateVisibility();
    }

    /**
     * Zero items hides the list and shows the empty display; any other count does the reverse.
     */
    private void updateVisibility(){
        int itemCount = newsAdapter.getItemCount();
        recyclerView.setVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);
        emptyDisplay.setVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_with_drop_down, container, false);
        ButterKnife.bind(this, view);

        setupViews();

        return  view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both run before any view exists; onCategoriesLoaded touches no bound view, so categories
        // may arrive before onCreateView.
        presenter = new QuotePresenter(this, this);
        presenter.requestResearchCategories();
    }

    @Override
    public void onNewsLoaded(NewsResponse newsResponse,boolean isResearch) {
        newsAdapter.setNews(newsResponse.getNews());
        updateVisibility();
    }

    @Override
    public void onItemClick(String title,String type,int groupPosition,int childPosition) {
        // The chosen type is remembered so that refresh and onResume() reload the same category.
        selectedType = type;
        tvDropDownType.setText(title);
        categoryDialog.dismiss();

        presenter.requestResearchNews(type);
        showLoading();
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {
        List<CategoryGroup> categoryGroups = new ArrayList<>();
        List<Category> categoriesHolder = new ArrayList<>();

        String tempGroupName;
        // categories must hold at least one item, because the first one is read before the loop.
        tempGroupName = categories.get(0).getGroupName();

        // The fixed default group always comes first, ahead of the groups from the response.
        CategoryGroup defaultCategoryGroup = new CategoryGroup("ทั้งหมด",defaultCategories());
        categoryGroups.add(defaultCategoryGroup);

        // Categories are expected in order of group name. A group is flushed when the name changes
        // and after the last item.
        for (Category category: categories){
            if (!tempGroupName.equals(category.getGroupName())){

                CategoryGroup categoryGroup = new CategoryGroup(tempGroupName,categoriesHolder);
                categoryGroups.add(categoryGroup);
                tempGroupName = category.getGroupName();
                categoriesHolder = new ArrayList<>();
            }
            // Each category is copied into a new Category with the same four fields.
            categoriesHolder.add(new Category(category.getGroupName(),category.getName(),category.getId(),category.getGroupId()));
        }
        // Example: input [A1, A2, B1] gives [default, A(A1, A2), B(B1)], while unordered input
        // [A1, B1, A2] gives two separate A groups.
        categoryGroups.add(new CategoryGroup(tempGroupName,categoriesHolder));

        // The dialog is built only on the first load; later category loads do not change it.
        if (categoryDialog ==null){
            categoryDialog = new ResearchCategoryDialog(getContext(),"ประเภทบทวิเคราะห์",categoryGroups,this);
        }

    }

    @Override
    public void showMessage(String title, String message) {
        super.showMessage(title, message);
        hideLoading();
    }

    @Override
    public void onNewsItemsLoaded(NewsItem[] newsItems) {
        // This path hides the loading dialog, while onNewsLoaded only refreshes the list.
        newsAdapter.setNews(newsItems);
        updateVisibility();
        hideLoading();
    }

    @Override
    public void openLink(String msg) {
        Navigator.openCustomTab(getActivity(), msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The screen is tracked on every call, including when the page becomes invisible.
        Tracker.trackScreen("More::ResearchNews");
    }

    @OnClick(R.id.tv_drop_down_type)
    public void onClickDropDown(){
        // Before the categories arrive there is no dialog, so the tap does nothing.
        if (categoryDialog == null) return;
        categoryDialog.show();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current category on each resume without showing the loading dialog.
        presenter.requestResearchNews(selectedType);
    }

    @Override
    public void onRefresh() {
        Tracker.trackScreen("More::ResearchNews");

        presenter.requestResearchNews(selectedType);
        // The dialog shown here is dismissed in hideLoading, which also stops the swipe indicator.
        showLoading();
    }
}
