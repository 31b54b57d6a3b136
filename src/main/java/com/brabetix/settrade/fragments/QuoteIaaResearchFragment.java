/*
 * Shows analyst research for one stock: a consensus table with average, median and remark, a list
 * of the latest research items, and a help dialog explaining the consensus. onCreateView builds
 * the presenter and asks it for the consensus help text. loadStock then sends detail and consensus
 * requests for the chosen symbol. Results come in through the PortfolioView methods this class
 * overrides, showDetail, showList and showMessage. Both lists are filled by adapters created on
 * first use, and an empty list swaps in an information text. Pull to refresh asks the SummaryView
 * listener to reload the current symbol.
 */
package com.brabetix.settrade.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.IaaConsensusAdapter;
import com.brabetix.settrade.adapters.LatestResearchAdapter;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.models.NewsItem2;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.models.response.ConsensusResponse;
import com.brabetix.settrade.presenter.QuoteIaaResearchPresenter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.PortfolioView;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.SummaryView;

import java.util.List;

public class QuoteIaaResearchFragment extends ProgressDialogFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, PortfolioView {
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_last_research) RecyclerView lastResarchRecycler;
    @BindView(R.id.recycler_iaa_consensus)  RecyclerView iaaConsensusRecycler;
    @BindView(R.id.tv_median)         PrimaryTextView tvMedian;
    @BindView(R.id.remark)         PrimaryTextView remark;
    @BindView(R.id.tv_average)        PrimaryTextView tvAverage;
    @BindView(R.id.tv_consensus_information) PrimaryTextView tvConsensusInformation;
    @BindView(R.id.btn_iaa_consensus) ImageButton btnIaaConsensus;
    @BindView(R.id.tv_latest_information) PrimaryTextView tvLatestInformation;
    @BindView(R.id.linear_consensus) LinearLayout linearConsensus;
    private QuoteIaaResearchPresenter presenter;
    private IaaConsensusAdapter consensusAdapter;
    private LatestResearchAdapter researchAdapter;
    private SummaryView listener;
    private Dialog consensusDialog;
    private WebView webView;
    /**
     * Symbol from the last loadStock; refresh and link tracking read it.
     */
    private String symbol;
    private Button closeButton;
    /**
     * Help text from showMessage; showConsensusDialog converts it to HTML in place.
     */
    private String consensusText;

    /**
     * Creates the fragment with no arguments bundle; the stock is supplied later through
     * loadStock.
     */
    public static QuoteIaaResearchFragment newInstance(){ return new QuoteIaaResearchFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_iaa_research, container, false);
        ButterKnife.bind(this, view);

        presenter = new QuoteIaaResearchPresenter(this, this);

        // The consensus help text is requested once per view creation rather than per stock, since
        // this call takes no symbol.
        presenter.requestConsensusReadMe();

        btnIaaConsensus.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Nested scrolling is off on both lists so they scroll with their parent rather than on
        // their own.
        lastResarchRecycler.setNestedScrollingEnabled(false);
        iaaConsensusRecycler.setNestedScrollingEnabled(false);

        return view;
    }

    public void loadStock(StockInfo stockInfo) {
        if(swipeRefresh!=null) {
            // stop the refresh indicator now and once more after a second
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            }, 1000);
            swipeRefresh.setRefreshing(false);
        }
        symbol = stockInfo.getAbbrName();
        // presenter is used without a null check, so loadStock must come after onCreateView.
        presenter.requestIaaResearchDetail(symbol);
        presenter.requestConsensus(symbol);
    }

    @Override
    public void showDetail(ConsensusResponse response) {

        tvAverage.setText(response.getAverage());
        tvMedian.setText(response.getMedian());
        remark.setText(response.getRemark());

        // The consensus adapter is created on the first response and reused afterwards with the
        // new items.
        if(consensusAdapter == null) {
            consensusAdapter = new IaaConsensusAdapter(getContext(), response.getData());
            iaaConsensusRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
            iaaConsensusRecycler.setItemAnimator(new DefaultItemAnimator());
            iaaConsensusRecycler.setAdapter(consensusAdapter);
        } else {
            consensusAdapter.setItems(response.getData());
        }
        consensusAdapter.notifyDataSetChanged();

        // A non-empty consensus shows the table and hides the information text; zero items does
        // the reverse.
        if(consensusAdapter.getItemCount() !=0){
            linearConsensus.setVisibility(View.VISIBLE);
            tvConsensusInformation.setVisibility(View.GONE);
        }else {
            linearConsensus.setVisibility(View.GONE);
            tvConsensusInformation.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(SummaryView listener){
        this.listener = listener;
    }

    @Override
    public void showList(List<NewsItem2> detail) {
        if(researchAdapter == null) {
            researchAdapter = new LatestResearchAdapter(detail,this);
            lastResarchRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
            lastResarchRecycler.setItemAnimator(new DefaultItemAnimator());
            lastResarchRecycler.setAdapter(researchAdapter);
        } else {
            researchAdapter.setItems(detail);
        }
        researchAdapter.notifyDataSetChanged();

        // Same lazy setup as the consensus list, but here only the information text toggles and
        // the list itself stays visible.
        if(researchAdapter.getItemCount() !=0){
            tvLatestInformation.setVisibility(View.GONE);
        }else {
            tvLatestInformation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openLink(String url) {
        // The link opens in a custom tab, and a research click is logged under the current symbol.
        Navigator.openCustomTab(getActivity(), url);
        Tracker.trackEvent("Quote","Clicked-Research",symbol);
    }

    @Override
    public void showMessage(String readme) {
        // The text is only stored here; it appears when the consensus button opens the dialog.
        consensusText=readme;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if(visible) {
            Log.d("Tracking", "Quote::IAA");
            Tracker.trackScreen("Quote::IAA");
        }
    }

    public void showConsensusDialog() {
        // Each opening builds a fresh dialog and replaces the previous dialog, web view and close
        // button references, so btn_close dismisses the most recent one.
        consensusDialog = new Dialog(getActivity());
        consensusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        consensusDialog.setContentView(R.layout.dialog_message);
        closeButton= (Button) consensusDialog.findViewById(R.id.btn_close);
        webView = (WebView) consensusDialog.findViewById(R.id.web_view);
        WebSettings webSettings =webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDefaultFontSize(14);
        closeButton.setOnClickListener(this);
        Log.d("Readme consensus", "displayDialogIaaConsensus: "+consensusText);
        // Null becomes an empty body, and each newline becomes <br/> so line breaks survive in
        // HTML; for example "a\nb" turns into "a<br/>b". The result is written back, and a second
        // opening finds no newlines left to change.
        consensusText=consensusText==null ? "" : consensusText.replace("\n","<br/>");

        Log.d("Readme consensus", "displayDialogIaaConsensus: "+consensusText);
        String mime = "text/html; charset=utf-8";
        String encoding = "utf-8";
        String text = "<html><body>"
                + "<div>"
                + "<p>"
                +consensusText
                + "</p>"
                + "</div>"
                + "</body></html>";

        // The page is loaded from the string itself, with no base URL and UTF-8 as the encoding.
        webView.loadDataWithBaseURL(null, text, mime, encoding, null);
        consensusDialog.show();
        // The window is resized after show so the dialog fills the whole screen.
        consensusDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the consensus button and the dialog's close button, told apart
        // by view id.
        switch (v.getId()) {

            case R.id.btn_close:
                consensusDialog.dismiss();
                break;
            case R.id.btn_iaa_consensus:
                showConsensusDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        Log.d("refresh", "onRefresh: QuoteIaaResearchFragment ");
        Tracker.trackScreen("Quote::IAA");
        // Reload runs only with a listener and a non-empty symbol, so refreshing before any
        // loadStock does nothing.
        if(listener !=null && symbol!=null){
            if(symbol.length()<=0) return;
            listener.reloadQuote(symbol);
        }
    }
}
