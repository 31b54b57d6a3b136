/*
 * Shows a stock's statistics, financial figures and reports in three lists, and opens factsheet
 * and report links in a custom tab. renderStock records the symbol and asks the presenter for all
 * three data sets. The presenter reports back through the AccountView and ErrorView callbacks,
 * which fill the lists, the empty-state labels, the section timestamps and the factsheet URLs. A
 * pull to refresh does not reload anything here. It hands the stored symbol to the SummaryView
 * listener.
 */
package com.brabetix.settrade.fragments;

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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.LabelValueAdapter;
import com.brabetix.settrade.adapters.ReportAdapter;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.models.InfoItem;
import com.brabetix.settrade.models.Report;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.presenter.QuoteStatisticsPresenter;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.AccountView;
import com.brabetix.settrade.views.ErrorView;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.SummaryView;

import java.util.List;

public class QuoteStatisticsFragment extends ProgressDialogFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AccountView, ErrorView {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.statistics_recycler_view)
    RecyclerView statisticsRecyclerView;
    @BindView(R.id.financial_recycler_view)
    RecyclerView financialRecyclerView;
    @BindView(R.id.report_recycler_view)
    RecyclerView reportRecyclerView;
    @BindView(R.id.statistics_section_header_datetime)
    PrimaryTextView statisticsSectionHeaderDatetime;
    @BindView(R.id.financial_section_header_datetime)
    PrimaryTextView financialSectionHeaderDatetime;
    @BindView(R.id.btn_fectsheet_en)
    RelativeLayout btnFectsheetEn;
    @BindView(R.id.btn_fectsheet_th)
    RelativeLayout btnFectsheetTh;
    @BindView(R.id.tv_no_information)
    PrimaryTextView tvNoInformation;
    @BindView(R.id.tv_no_stat)
    PrimaryTextView tvNoStat;
    @BindView(R.id.tv_no_report)
    PrimaryTextView tvNoReport;
    /**
     * Created in onCreateView with this fragment as both callback views. Methods that use it
     * expect the view to have been created.
     */
    private QuoteStatisticsPresenter presenter;

    /**
     * Abbreviated stock name from the last renderStock call. It is used for refresh and for click
     * tracking, and is null until the first stock is rendered.
     */
    private String symbol;
    /**
     * Set together with factsheetUrlTh by showResult. Both must be present before either factsheet
     * button reacts.
     */
    private String factsheetUrlEn;
    private String factsheetUrlTh;

    /**
     * Receives reload requests on pull to refresh. If it is never set, refreshing only logs and
     * tracks the screen.
     */
    private SummaryView listener;
    /**
     * The three adapters are created lazily by the first matching callback and reused afterwards,
     * so each list keeps one adapter and one layout manager.
     */
    private ReportAdapter reportAdapter;
    private LabelValueAdapter statisticsAdapter;
    private LabelValueAdapter financialAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_quote_statistics, container, false);
        ButterKnife.bind(this, view);
        // The same fragment is passed twice, once as the AccountView and once as the ErrorView
        // that the presenter reports to.
        presenter = new QuoteStatisticsPresenter(this, this);

        btnFectsheetEn.setOnClickListener(this);
        btnFectsheetTh.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Nested scrolling is disabled on these lists so that the swipe-refresh container handles
        // the vertical scrolling.
        statisticsRecyclerView.setNestedScrollingEnabled(false);
        financialRecyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    public void renderStock(StockInfo stock) {
        if (swipeRefresh != null) {
            // stop the refresh indicator now and once more after a second
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            }, 1000);
            swipeRefresh.setRefreshing(false);
        }
        // The symbol is stored before the loads so that onRefresh and onClick use the stock now on
        // screen.
        symbol = stock.getAbbrName();

        Log.d("devdebug", "QuoteStatisticsFragment renderStock: " + (presenter == null));
        // Each of the three loads reports back through its own callback, so the lists can fill in
        // any order.
        presenter.loadStatistics(symbol);
        presenter.loadFinancial(symbol);
        presenter.loadReports(symbol);
    }

    public void setListener(SummaryView listener) {
        this.listener = listener;
    }

    @Override
    public void showItems(List<InfoItem> items) {
        // An empty list shows the no-statistics label but still goes through the adapter, so old
        // rows are replaced by nothing.
        if (items.size() == 0)
            tvNoStat.setVisibility(View.VISIBLE);
        else
            tvNoStat.setVisibility(View.GONE);

        if (statisticsAdapter == null) {
            statisticsAdapter = new LabelValueAdapter(items);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            statisticsRecyclerView.setLayoutManager(mLayoutManager);
            statisticsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            statisticsRecyclerView.setAdapter(statisticsAdapter);
        } else {
            // Later calls swap the item list into the existing adapter. The refresh that follows
            // redraws it in both paths.
            statisticsAdapter.setItems(items);
        }
        statisticsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError2(String timestamp) {
        // Despite its name, this callback sets the statistics section timestamp, formatted through
        // DateFormatter.
        statisticsSectionHeaderDatetime.setText(DateFormatter.formatDate(timestamp));
    }

    @Override
    public void showResult(String fileTh, String fileEn) {
        factsheetUrlEn = fileEn;
        factsheetUrlTh = fileTh;
    }

    @Override
    public void showFilteredItems(List<InfoItem> items) {
        if (items.size() == 0)
            tvNoInformation.setVisibility(View.VISIBLE);
        else
            tvNoInformation.setVisibility(View.GONE);

        if (financialAdapter == null) {
            financialAdapter = new LabelValueAdapter(items);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            financialRecyclerView.setLayoutManager(mLayoutManager);
            financialRecyclerView.setItemAnimator(new DefaultItemAnimator());
            financialRecyclerView.setAdapter(financialAdapter);
        } else {
            financialAdapter.setItems(items);
        }
        financialAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String timestamp) {
        // The financial timestamp is shown as received, with no DateFormatter pass, unlike the
        // statistics header.
        financialSectionHeaderDatetime.setText(timestamp);
    }

    @Override
    public void showAccounts(List<Report> reports) {
        // With no reports, the list itself is hidden, not just emptied, and the no-report label
        // takes its place.
        if (reports.size() == 0) {
            reportRecyclerView.setVisibility(View.GONE);
            tvNoReport.setVisibility(View.VISIBLE);
        } else {
            reportRecyclerView.setVisibility(View.VISIBLE);
            tvNoReport.setVisibility(View.GONE);
        }

        if (reportAdapter == null) {
            reportAdapter = new ReportAdapter(reports, this);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            reportRecyclerView.setLayoutManager(mLayoutManager);
            reportRecyclerView.setItemAnimator(new DefaultItemAnimator());
            reportRecyclerView.setAdapter(reportAdapter);
        } else {
            // Only the update path calls notifyDataSetChanged. A newly set adapter draws its
            // initial reports when attached.
            reportAdapter.setReports(reports);
            reportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openLink(String link) {
        Log.d("report", "open link " + link);
        // An empty link is logged but not opened.
        if (!link.isEmpty())
            Navigator.openCustomTab(getActivity(), link);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The screen is tracked each time the page becomes visible to the user, not on creation.
        if (isVisibleToUser) {
            Log.d("Tracking", "Quote::Stat");
            Tracker.trackScreen("Quote::Stat");
        }
    }

    @Override
    public void onClick(View view) {
        // If either factsheet URL is still missing, no button does anything and nothing is
        // tracked.
        if (factsheetUrlEn == null || factsheetUrlTh == null)
            return;

        String action = "";
        switch (view.getId()) {
            case R.id.btn_fectsheet_en:
                if (factsheetUrlEn != null)
                    Navigator.openCustomTab(getActivity(), factsheetUrlEn);
                action = "Clicked-Factsheet-EN";
                break;
            case R.id.btn_fectsheet_th:
                if (factsheetUrlTh != null)
                    Navigator.openCustomTab(getActivity(), factsheetUrlTh);
                action = "Clicked-Factsheet-TH";
                break;
            default:
                return;
        }
        // The event label is the current symbol, so a click before any renderStock is tracked with
        // a null label.
        Tracker.trackEvent("Quote", action, symbol);
    }

    @Override
    public void onRefresh() {
        Log.d("refresh", "onRefresh: QuoteStatisticsFragment ");
        Tracker.trackScreen("Quote::Stat");
        // Refresh is ignored without a listener or a non-empty symbol. For example, a pull before
        // the first stock arrives only tracks the screen.
        if (listener == null || symbol == null || symbol.length() <= 0)
            return;
        listener.reloadQuote(symbol);
    }
}
