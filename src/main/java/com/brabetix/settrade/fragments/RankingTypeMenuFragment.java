/*
 * Shows a vertical menu of ranking sections for one market. onCreate reads the market argument,
 * and onCreateView builds the section list with loadMenuItems and hands it, together with the
 * market and the RankingFragment set through setRankingFragment, to RankingSectionAdapter. If
 * setRankingFragment has not been called before onCreateView, the adapter receives null for it.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.RankingSectionAdapter;
import com.brabetix.settrade.models.NamedStringList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankingTypeMenuFragment extends Fragment {

    private RankingFragment rankingFragment;

    @BindView(R.id.recycler_menu)RecyclerView menuRecycler;
    private List<NamedStringList> menuItems;
    /**
     * Reused as a scratch list while the groups are built; afterwards it holds the list of the
     * last group added.
     */
    private List<String> items;
    private String market;

    /**
     * The market is stored under "market" and read back in onCreate.
     */
    public static RankingTypeMenuFragment newInstance(String market){
        RankingTypeMenuFragment fragment = new RankingTypeMenuFragment();
        Bundle args = new Bundle();
        args.putString("market",market);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_ranking_type_menu, container, false);

        ButterKnife.bind(this, view);

        // This has to run before the adapter is built, because it replaces menuItems with a new
        // list.
        loadMenuItems();
        RankingSectionAdapter adapter = new RankingSectionAdapter(getContext(),menuItems,rankingFragment,market);

        menuRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        menuRecycler.setItemAnimator(new DefaultItemAnimator());
        menuRecycler.setAdapter(adapter);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments market stays null.
        if (getArguments()!=null){
            market = getArguments().getString("market");
        }

    }

    public void setRankingFragment(RankingFragment rankingFragment) {
        this.rankingFragment = rankingFragment;
    }

    /**
     * Rebuilds menuItems from scratch on each call. "TFEX" yields one group titled "-", "Fund" one
     * group titled "IAA Consensus", and any other market four groups in this order: Popular Quote,
     * Trading, Statistics, IAA Consensus. market must be non-null, since equals is called on it.
     */
    public void loadMenuItems(){
        menuItems = new ArrayList<>();
        Log.d("ranking", "setValueInGroupRanking: "+market);
        if (market.equals("TFEX")){
            // Each resource array is copied into an ArrayList, so the group's list can grow,
            // unlike the fixed-size list that Arrays.asList returns.
            items = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.tfex_ranking)));
            menuItems.add(new NamedStringList("-",items));
        }else if(market.equals("Fund")){
            items = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.fund_ranking)));
            menuItems.add(new NamedStringList("IAA Consensus",items));
        }else{
            items = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.popular_quote)));
            menuItems.add(new NamedStringList("Popular Quote",items));

            items = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.trading_group)));
            menuItems.add(new NamedStringList("Trading",items));

            items = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.statistics_group)));
            menuItems.add(new NamedStringList("Statistics",items));

            items = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.iaa_consensus)));
            menuItems.add(new NamedStringList("IAA Consensus",items));
        }
    }
}
