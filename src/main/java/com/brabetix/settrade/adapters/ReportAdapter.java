/*
 * Lists Report entries; each row shows a label and up to two buttons, one for getThReport and one
 * for getEnReport. Each bound holder keeps its report and this adapter. A button click therefore
 * calls onReportSelected with that report's string, which goes on to the ErrorView listener's
 * openLink.
 */
package com.brabetix.settrade.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.Report;
import com.brabetix.settrade.views.ErrorView;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {
    private List<Report> reports;
    private ErrorView listener;

    public ReportAdapter(List<Report> reports, ErrorView listener){
        this.reports = reports;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReportViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReport((ViewHolder) holder,position);
    }


    public void bindReport(ViewHolder holder, int position){
        Report report = reports.get(position);
        holder.bind(report,this);
    }

    /**
     * Passes the chosen report string to the listener's openLink.
     */
    public void onReportSelected(String url){
        listener.openLink(url);
    }

    /**
     * Replaces the list reference without any notify call, so a refresh has to come from the
     * caller.
     */
    public void setReports(List<Report> reports){
        this.reports = reports;
    }

    public ViewHolder createReportViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.report_item,parent,false);
        return new ViewHolder(view);
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields and wires the click methods.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_label) PrimaryTextView itemLabel;
        @BindView(R.id.th_report) LinearLayout thReportView;
        @BindView(R.id.en_report) LinearLayout enReportView;
        @BindView(R.id.report_container) LinearLayout reportContainer;
        private Report report;

        /**
         * adapter and report stay null until bind runs, and the click methods read them, so clicks
         * depend on bind having been called for this row.
         */
        private ReportAdapter adapter;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.en_report)
        public void clickEnReport(){
            adapter.onReportSelected(report.getEnReport());
        }


        @OnClick(R.id.th_report)
        public void clickThReport(){
            adapter.onReportSelected(report.getThReport());
        }

        /**
         * Treats null and the empty string alike; a string of spaces counts as non-empty.
         */
        private Boolean isEmpty(String keyWord){
            if(keyWord == null) {
                return  true;
            }
            return keyWord.equals("") ;
        }

        public void bind(Report report, ReportAdapter adapter){
            itemLabel.setText(report.getLabel());
            // INVISIBLE keeps the button's space, so the other button stays in place when only one
            // link exists.
            if(isEmpty(report.getThReport()))
                thReportView.setVisibility(View.INVISIBLE);
            else
                thReportView.setVisibility(View.VISIBLE);

            if(isEmpty(report.getEnReport()))
                enReportView.setVisibility(View.INVISIBLE);
            else
                enReportView.setVisibility(View.VISIBLE);

            // hide the whole row when neither language version is available
            if(isEmpty(report.getEnReport()) && isEmpty(report.getThReport()))
                reportContainer.setVisibility(View.GONE);
            else
                reportContainer.setVisibility(View.VISIBLE);

            // Stored after the views are set, so the click handlers act on whichever report was
            // last bound to this recycled holder.
            this.adapter = adapter;
            this.report = report;
        }
    }

}
