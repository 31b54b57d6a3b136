/*
 * Shows a ranked list of fund performances for a market, fund type, ranking type and period given
 * as arguments, and lets the user switch period with a radio group. onCreate reads the arguments,
 * onCreateView binds the views and creates the presenter, and onViewCreated shows a progress
 * dialog and asks the presenter for the first ranking. The presenter answers through showRecords,
 * revertFavourite or showMessage, and each of these works on views bound in onCreateView. The
 * period field is shared by the radio listener and showRecords, so results are drawn with the
 * period selected last. Row taps open a quote screen, and favourite taps go through the presenter
 * after a login check.
 */
package com.brabetix.settrade.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.QuoteWithOutSearchActivity;
import com.brabetix.settrade.adapters.TopFundPerformanceAdapter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.models.FundPerformance;
import com.brabetix.settrade.presenter.RankingTopPerformanceFundPresenter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.viewholders.rankings.BaseRankingViewHolder;
import com.brabetix.settrade.viewholders.rankings.ItemTopFundPerformanceViewHolder;
import com.brabetix.settrade.views.RecordView;

public class RankingTopPerformanceFundFragment extends ProgressDialogFragment implements BaseRankingViewHolder.OnRankingActionListener, RecordView{

    /**
     * The bound fields are package-private because RankingTopPerformanceFundFragment_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.recyclerview)RecyclerView recyclerview;
    @BindView(R.id.radio_selection)RadioGroup radioSelection;

    @BindView(R.id.empty_display) LinearLayout emptyDisplay;

    /**
     * Holds the button checked last; it is only read inside the radio listener.
     */
    private RadioButton selectedRadio;
    /**
     * Created on first show and reused by later shows and dismissals.
     */
    private ProgressDialog loadingDialog;
    private TopFundPerformanceAdapter adapter;

    private RankingTopPerformanceFundPresenter presenter;

    /**
     * All four are read from the arguments in onCreate; period is also overwritten whenever the
     * radio selection changes.
     */
    private String type;
    private String fundType;
    private String market;
    private String period;


    /**
     * The bundle keys must match the keys onCreate reads back ("market", "fundtype", "type",
     * "period").
     */
    public static RankingTopPerformanceFundFragment newInstance(String market,String fundtype,String type,String period){
        RankingTopPerformanceFundFragment fragment = new RankingTopPerformanceFundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("market",market);
        bundle.putString("fundtype",fundtype);
        bundle.putString("type",type);
        bundle.putString("period",period);
        Log.d("rankingfund", "RankingTopPerformanceFundFragment newInstance: "+fundtype+" "+type+" "+period);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each call builds a new adapter and layout manager, so every result set replaces the list
     * wholesale, and revertFavourite searches the adapter created last.
     */
    private void loadFunds(FundPerformance[] fundPerformances,String period){
        adapter = new TopFundPerformanceAdapter(getContext(),fundPerformances,period,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * The first call creates the dialog through DialogUtils.showProgress and keeps it; later calls
     * show that same instance again.
     */
    private void showLoadingDialog() {
        Log.d("ranking", "showLoadingDialog: RankingTop");
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showProgress(getActivity());
        } else {
            loadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        Log.d("ranking", "hideLoadingDialog: RankingTopGainer");
        // If the dialog was never created there is nothing to dismiss.
        if (loadingDialog == null) return;

        loadingDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking_top_gainer_fund, container, false);
        ButterKnife.bind(this,view);

        // The presenter is created after binding, so it exists before onViewCreated calls
        // loadRanking.
        presenter = new RankingTopPerformanceFundPresenter(this,this);
        recyclerview.setNestedScrollingEnabled(false);
        // The empty display stays hidden until showRecords reports a result with no funds.
        emptyDisplay.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onRankingItemClick(int position, String symbol,String productType) {
        // Opens the quote screen with the tapped row's symbol and product type as extras; the
        // position argument is not passed on.
        Intent intent = new Intent(getContext(),QuoteWithOutSearchActivity.class);
        intent.putExtra("symbol",symbol);
        intent.putExtra("productType",productType);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bundle starts as the saved state and is replaced by the arguments when they exist, so
        // period is read from the same bundle as the other three fields.
        Bundle bundle = savedInstanceState;
        if (getArguments()!=null){
            market = getArguments().getString("market");
            fundType = getArguments().getString("fundtype");
            type = getArguments().getString("type");
            bundle = getArguments();
        }else{
            market = savedInstanceState.getString("market");
            fundType = savedInstanceState.getString("fundtype");
            type = savedInstanceState.getString("type");
        }
        period = bundle.getString("period");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The first load uses the period that came with the arguments.
        showLoadingDialog();
        presenter.loadRanking(fundType,type,period);

        // The period sent to the presenter is the visible label of the checked button: a button
        // labelled "3M" sends "3M".
        radioSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedRadio = (RadioButton) group.findViewById(checkedId);
                period = selectedRadio.getText().toString();

                presenter.loadRanking(fundType,type,period);
                showLoadingDialog();
            }
        });
    }

    @Override
    public void onFavouriteChanged(boolean newFavourite,boolean islogin, String symbol,String productType) {
        // Without a login the login screen opens, the presenter is not called and nothing is
        // tracked.
        if (!islogin){
            Navigator.openLoginWithOptions(getActivity(), false, true);
            return;
        }
        presenter.toggleFavorite(newFavourite, symbol,productType);

        // The tracked action follows the new state: true records "Click-Favorite", false records
        // "Click-Unfavorite".
        Tracker.trackEvent("Ranking", newFavourite?"Click-Favorite":"Click-Unfavorite","");
    }

    @Override
    public void showRecords(FundPerformance[] fundPerformances) {
        // A non-empty result rebuilds the list with the current period, and an empty one swaps in
        // the empty display; the dialog is dismissed on both paths.
        if (fundPerformances.length>0){
            recyclerview.setVisibility(View.VISIBLE);
            emptyDisplay.setVisibility(View.GONE);
            loadFunds(fundPerformances, period);
        }else{
            recyclerview.setVisibility(View.GONE);
            emptyDisplay.setVisibility(View.VISIBLE);
        }

        hideLoadingDialog();
    }

    @Override
    public void revertFavourite(String msg) {
        // The adapter position is one past the index findFundPosition returns: index 2 gives
        // position 3. The holder is null when that row is not laid out, and then nothing is
        // toggled back.
        int position = adapter.findFundPosition(msg)+1;
        Log.d("rankingfund", "cancelToggleFavorite: "+position);
        ItemTopFundPerformanceViewHolder vh = (ItemTopFundPerformanceViewHolder) recyclerview.findViewHolderForAdapterPosition(position);
        Log.d("rankingfund", "cancelToggleFavorite: "+(vh==null));
        if (vh != null) vh.toggleFavourite();
    }

    @Override
    public void showMessage(String title, String message) {
        // Errors dismiss the loading dialog too, so a failed load does not leave it on screen.
        super.showMessage(title, message);
        hideLoadingDialog();
    }
}
