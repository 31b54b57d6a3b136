/*
 * Lists market types read from a string array and reports the text of the tapped row to a
 * MenuAdapter.MenuSelectionListener. The list is bound in onCreateView and filled in
 * onViewCreated. Until setMenuListener supplies a listener, taps are ignored.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.MenuAdapter;

public class MarketTypeMenuFragment extends Fragment {

    private MenuAdapter.MenuSelectionListener menuListener;

    @BindView(R.id.list_menu) ListView listMenu;
    private String[] menuItems;
    private MenuAdapter menuAdapter;

    /**
     * Reads the label from the row's text_menu view rather than indexing menuItems by position, so
     * the reported string is exactly what the row shows.
     */
    private void handleMenuClick(View view) {
        if (menuListener != null) {
            String menuTitle = ((TextView) view.findViewById(R.id.text_menu)).getText().toString();
            menuListener.onSelect(menuTitle);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_market_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs in onViewCreated, after ButterKnife has filled listMenu in onCreateView.
        menuItems = getActivity().getResources().getStringArray(R.array.menu_market_type);
        menuAdapter = new MenuAdapter(getActivity(), menuItems);
        listMenu.setAdapter(menuAdapter);
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                handleMenuClick(view);
            }
        });
    }

    /**
     * Can be called at any time. Passing null turns reporting off again.
     */
    public void setMenuListener(MenuAdapter.MenuSelectionListener menuListener) {
        this.menuListener = menuListener;
    }
}
