/*
 * Runs the main favorites screen. The user picks a product type from a popup, and when logged in
 * the fragment asks FavoritePresenter for that type's favorites. The reply arrives through
 * showDetail, or an error through showMessage, and both dismiss the loading dialog. onResume,
 * becoming visible and swipe-to-refresh all reload through refreshData, which reads the chosen
 * type back from the tv_fav_type label text. A delete removes the row from the adapter first and
 * then passes the symbol to the presenter.
 */
package com.brabetix.settrade.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.QuoteWithOutSearchActivity;
import com.brabetix.settrade.adapters.FavoriteAdapter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.dialogs.ProductPopupDialog;
import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.models.FundInfo;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.models.SymbolInfo;
import com.brabetix.settrade.presenter.FavoritePresenter;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.viewholders.favorites.FavoriteBaseVH;
import com.brabetix.settrade.views.AutoFitPrimaryTextView;
import com.brabetix.settrade.views.FavoriteTypeListener;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends ProgressDialogFragment implements SwipeRefreshLayout.OnRefreshListener, FavoriteBaseVH.ItemListener, FavoriteTypeListener {

    /**
     * Created in onCreateView, so it is null until the view exists.
     */
    private FavoritePresenter presenter;
    /**
     * Created on the first showLoadingDialog and reused by every later request.
     */
    private ProgressDialog loadingDialog;

    @BindView(R.id.tv_fav_type)
    PrimaryTextView favoriteType;
    @BindView(R.id.tv_fav_update_time)
    AutoFitPrimaryTextView lastUpdateTime;
    @BindView(R.id.update_time_wrapper)
    LinearLayout updateTimeWrapper;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.fav_list)
    RecyclerView mFavoriteRecyclerView;
    @BindView(R.id.empty_display)
    LinearLayout emptyDisplayView;
    @BindView(R.id.require_login_display)
    LinearLayout requireLoginLabel;
    @BindView(R.id.tv_fav_update_txt)
    AutoFitPrimaryTextView favDelayText;


    /**
     * Built on the first tap on the type label and reused for every later tap.
     */
    private ProductPopupDialog productPopupDialog;

    /**
     * The type of the list currently shown. It starts as Stock and is replaced only in
     * renderFavorites, so delete and open cast their items by the last rendered reply, not by the
     * label text.
     */
    private FavoriteViewType productType = FavoriteViewType.Stock;
    /**
     * One entry per FavoriteViewType constant, in declaration order, filled in onViewCreated. The
     * popup's click position indexes this list.
     */
    private List<SymbolInfo> productTypes = new ArrayList<>();

    private FavoriteAdapter adapter;

    private boolean requireLogin;

    /**
     * The flag is stored under "login" in the fragment arguments, which the framework keeps across
     * recreation; onCreate reads it back.
     */
    public static FavoriteFragment newInstance(boolean requireLogin) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle arg = new Bundle();
        arg.putBoolean("login", requireLogin);
        fragment.setArguments(arg);

        return fragment;
    }

    /**
     * Does nothing, not even show the dialog, when isResumed() is false. The request is posted 200 ms
     * after the loading dialog appears.
     */
    private void loadFavorites(final FavoriteViewType type) {
        if (isResumed()) {
            showLoadingDialog();
            // type is captured final for the delayed Runnable. The main-looper Handler runs
            // requestFavorites on the UI thread, and the log times only how long that call takes
            // to return.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    long begin = System.currentTimeMillis();

                    presenter.requestFavorites(type);
                    Log.d("market", "doResumeFragment in " + (System.currentTimeMillis() - begin) + " ms.");
                }
            }, 200);
        }
    }

    private void hideLoadingDialog() {
        Log.d("ranking", "hideLoadingDialog: Favorite");
        // loadingDialog stays null until the first showLoadingDialog, so a reply that comes before
        // any load has nothing to dismiss.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each name comes from t.name(), the exact string valueOf accepts, so a popup pick converts
     * back to its constant in onFavoriteTypeClick.
     */
    private List<SymbolInfo> buildProductTypes() {
        List<SymbolInfo> items = new ArrayList<>();
        for (FavoriteViewType t : FavoriteViewType.values()) {
            SymbolInfo info = new SymbolInfo();
            info.setName(t.name());
            items.add(info);
        }
        return items;
    }

    /**
     * Fund replies fill the adapter from getFundFavorite, and every other type from
     * getStockFavorite. The delay text is hidden for Fund and Stock and shown for any other
     * constant: a Stock reply hides it, while any third type shows it.
     */
    private void renderFavorites(FavoriteViewType type, FavoritesResponse favorites) {
        // Stored first, because onDelete and onClick2 pick the FundInfo or StockInfo cast from
        // this field.
        this.productType = type;

        if (type.equals(FavoriteViewType.Fund)) {
            adapter.setItems(favorites.getFundFavorite(), type);
            favDelayText.setVisibility(View.INVISIBLE);
        } else {

            if (type.equals(FavoriteViewType.Stock)) {
                favDelayText.setVisibility(View.INVISIBLE);
            } else {
                favDelayText.setVisibility(View.VISIBLE);
            }

            adapter.setItems(favorites.getStockFavorite(), type);
        }

        updateEmptyState();
    }

    /**
     * A count of 0 shows emptyDisplayView and hides the list, and any positive count does the
     * reverse. requireLoginLabel is not touched here.
     */
    private void updateEmptyState() {
        int count = adapter.getItemCount();
        mFavoriteRecyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        emptyDisplayView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    private void showLoadingDialog() {
        Log.d("ranking", "showLoadingDialog: Favorite");
        // The first call keeps the dialog returned by DialogUtils.showProgress, and later calls
        // show that same instance again.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showProgress(this.getActivity());
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        ButterKnife.bind(this, view);

        // Built here rather than in onCreate, so every path that reaches the presenter needs the
        // view to exist first.
        presenter = new FavoritePresenter(this, this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // requireLogin keeps its default of false when no arguments were set.
            requireLogin = bundle.getBoolean("login");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(this);
        // fillViewport stretches the scroll content to the viewport height, so the empty display
        // can fill the screen when the list is short.
        nestedScrollView.setFillViewport(true);
        nestedScrollView.setSmoothScrollingEnabled(true);
        productTypes = buildProductTypes();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mFavoriteRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list scrolls as part of the enclosing NestedScrollView
        // rather than on its own.
        mFavoriteRecyclerView.setNestedScrollingEnabled(false);
        adapter = new FavoriteAdapter();
        adapter.setListener(this);
        mFavoriteRecyclerView.setAdapter(adapter);
        // The adapter starts empty, so the empty display shows until the first reply arrives.
        updateEmptyState();
    }

    @Override
    public void showDetail(FavoriteViewType type, FavoritesResponse favorites) {
        // Stops the swipe spinner however the load was started, and dismisses the loading dialog
        // only after the list has been rendered.
        swipeRefreshLayout.setRefreshing(false);
        lastUpdateTime.setText(DateFormatter.formatDateRange(favorites.getDatetime(), true, false));
        renderFavorites(type, favorites);

        hideLoadingDialog();
    }

    @Override
    public void showMessage(String title, String message) {
        Log.w("Favorite", "error");
        swipeRefreshLayout.setRefreshing(false);
        super.showMessage(title, message);

        hideLoadingDialog();
    }

    /**
     * Logged in, this hides the login prompt, shows the scroll view and reloads the type named on
     * the label. Logged out, it shows the prompt, hides only the list (not the empty display) and
     * stops the spinner itself, because no reply will come to stop it.
     */
    public void refreshData() {
        Context context = AppContextHolder.getInstance().getContext();

        if (PreferenceStore.getInstance().isLoggedIn(context)) {
            requireLoginLabel.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            // The label text must equal a constant's name. Here valueOf's IllegalArgumentException
            // is not caught, unlike in the popup handler.
            FavoriteViewType selectedType = FavoriteViewType.valueOf(favoriteType.getText().toString());
            Log.d("fav","refreshData: " + favoriteType.getText());
            loadFavorites(selectedType);
        } else {
            requireLoginLabel.setVisibility(View.VISIBLE);
            mFavoriteRecyclerView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onDelete(final int position) {
        DialogUtils.showConfirm(getActivity(), "Confirm Delete", "Do you want to remove from favorite?",
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Read when the user confirms, so the cast follows the type shown at that moment.
                String type = productType.toString();
                dialog.dismiss();
                Log.d("favorite","onClick: "+ type +" pos -> " +position);
                if (type.equals("Fund")) {
                    // Read before removeItem, because after the removal this position holds the
                    // next row.
                    FundInfo info = (FundInfo) adapter.getItem(position);
                    adapter.removeItem(position);
                    updateEmptyState();
                    Log.d("favorite","onClick: "+ info.getAbbrName());
                    // The row is already gone from the adapter by the time the presenter is asked
                    // to remove it.
                    presenter.removeFavorite(productType, info.getAbbrName());
                } else {
                    StockInfo info = (StockInfo) adapter.getItem(position);
                    adapter.removeItem(position);
                    updateEmptyState();
                    presenter.removeFavorite(productType, info.getAbbrName());
                }
            }
        }, null);
    }

        /**
         * Opens QuoteWithOutSearchActivity with the row's abbreviated name as "symbol" and the
         * type name as "productType". It uses the same Fund-or-stock cast as onDelete.
         */
        @Override
        public void onClick2(int position) {
            String type = productType.toString();
            String symbol = "";
            Intent intent = new Intent(getContext(), QuoteWithOutSearchActivity.class);

            if (type.equals("Fund")) {
                FundInfo info = (FundInfo) adapter.getItem(position);
                symbol = info.getAbbrName();
            } else {
                StockInfo info = (StockInfo) adapter.getItem(position);
                symbol = info.getAbbrName();
            }

            intent.putExtra("symbol", symbol);
            intent.putExtra("productType", type);
            startActivity(intent);
        }

        @Override
        public void setUserVisibleHint(boolean isVisible) {

        super.setUserVisibleHint(isVisible);

        // Reloads every time the fragment becomes visible with its view created, then records the
        // screen view.
        if(isVisible && getView() != null){
            refreshData();
        }

        // The tracking call runs on every visible=true, even before the view exists, when no
        // refresh happens.
        if (isVisible) {
            Tracker.trackScreen("Market::Favorite");
            Log.d("Tracking","Market::Favorite");
        }
    }


    @OnClick(R.id.tv_fav_type)
    public void onFavoriteTypeClick() {
        if (productPopupDialog == null) {
            productPopupDialog = new ProductPopupDialog(getContext(),
                    "Favorite",
                    productTypes);
            productPopupDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                productPopupDialog.dismiss();

                // position indexes productTypes. The label is set before the login check, so a
                // logged-out pick still changes the type that the next refreshData loads.
                String type = productTypes.get(position).getName();
                favoriteType.setText(type);

                try {
                    FavoriteViewType selectedType = FavoriteViewType.valueOf(type);

                    Context context = AppContextHolder.getInstance().getContext();

                    if (PreferenceStore.getInstance().isLoggedIn(context)) {
                        loadFavorites(selectedType);
                    } else {
                        // Logged out, this opens the login screen instead of loading.
                        Navigator.openLoginWithOptions(getActivity(), false, true);
                    }

                } catch (IllegalArgumentException e) {
                    // Names come from the enum itself, so this branch only shows an alert if a
                    // name fails to match.
                    Log.e("Favourite", e.getLocalizedMessage());
                    DialogUtils.showAlert(getActivity(), "Error", "Unknown product type");
                }
                }

                });
        }
        productPopupDialog.show();
    }

    @OnClick(R.id.login_btn)
    public void openLoginScreen() {
        Navigator.openLoginWithOptions(getActivity(), false, true);
    }


    @Override
    public void onRefresh() {
        // Swipe refresh also counts as a screen view. The spinner is stopped by showDetail, by
        // showMessage or by the logged-out branch of refreshData.
        Tracker.trackScreen("Market::Favorite");
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, and loadFavorites itself skips when isResumed() is false.
        refreshData();
    }

}
