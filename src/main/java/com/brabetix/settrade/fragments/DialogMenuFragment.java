/*
 * A full-screen dialog that steps through menus held in child fragments: a market-type menu and
 * then, after a choice, a ranking-type menu for that choice. The arguments from newInstance set
 * the title, whether to start at the market menu, and the market to use otherwise. onStart places
 * the starting menu once per view. onSelect, registered as the market menu's listener, slides in
 * the ranking menu, and the back button slides the market menu back. The RankingFragment given to
 * setRankingFragment is passed on to each ranking menu that is built.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.adapters.MenuAdapter;

public class DialogMenuFragment extends DialogFragment implements View.OnClickListener ,MenuAdapter.MenuSelectionListener{

  private String title;
  private boolean isFirst;
  private String market;
  /**
   * Reset to false whenever the view is created, so onStart places the first menu once per view
   * and not again on later starts.
   */
  private boolean menuShown;

  /**
   * Must be set before a ranking menu is built, or that menu receives null.
   */
  private RankingFragment rankingFragment;
  private MarketTypeMenuFragment marketTypeMenu;
  private RankingTypeMenuFragment rankingTypeMenu;

  @BindView(R.id.btn_close)
  ImageButton btnClose;
  @BindView(R.id.btn_back)
  ImageButton btnBack;
  @BindView(R.id.title)
  TextView tvTitle;

  @BindView(R.id.linear_container)
  LinearLayout linearContainer;

  /**
   * The arguments go into a Bundle so they survive the fragment being recreated; onCreate reads
   * them back.
   */
  public static DialogMenuFragment newInstance(String title,boolean isFirst,String market) {
    DialogMenuFragment dialog = new DialogMenuFragment();
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putBoolean("isFirst",isFirst);
    args.putString("market",market);
    dialog.setArguments(args);
    return dialog;
  }

  /**
   * Replaces whatever is in content_container and commits at once. Passing 0 for both animations
   * shows the new menu with no transition.
   */
  private void replaceFragment(Fragment fragment,int inAnim,int outAnim){

    FragmentTransaction ft = getChildFragmentManager().beginTransaction();

    ft.setCustomAnimations(inAnim,outAnim);
    ft.replace(R.id.content_container,fragment).commit();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.market_menu_dialog, container, false);
    ButterKnife.bind(this,view);
    ((SetTradeApplication) getActivity().getApplicationContext())
        .getAppComponent().injectDialogMenuFragment(this);
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments the fields keep their defaults: title and market are null and isFirst is
    // false, so onStart takes the ranking branch with a null market.
    if (getArguments() != null) {
      this.title = getArguments().getString("title");
      this.isFirst = getArguments().getBoolean("isFirst");
      this.market = getArguments().getString("market");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    // A new market menu is made for each view, with this dialog as its selection listener. It is
    // reused for the first display and for every back press.
    marketTypeMenu = new MarketTypeMenuFragment();
    marketTypeMenu.setMenuListener(this);
    menuShown = false;

    tvTitle.setText(title);

    btnClose.setOnClickListener(this);
    btnBack.setOnClickListener(this);
  }

  public void setRankingFragment(RankingFragment rankingFragment) {
    this.rankingFragment = rankingFragment;
  }

  @Override
  public void onSelect(String string) {
    Log.d("ranking", "onClickNextButton: "+string);
    tvTitle.setText("Ranking");
    btnBack.setVisibility(View.VISIBLE);
    showRankingMenu(string);

    replaceFragment(rankingTypeMenu,R.anim.slide_in_right,R.anim.slide_out_left);

  }

  /**
   * Only builds and stores the menu; the caller must still place it with replaceFragment.
   */
  public void showRankingMenu(String mainType){
    rankingTypeMenu = RankingTypeMenuFragment.newInstance(mainType);
    rankingTypeMenu.setRankingFragment(rankingFragment);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start; the starting menu is only placed on the first start of this view.
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    if(menuShown){
      return;
    }
    menuShown = true;
    if(isFirst){
      replaceFragment(marketTypeMenu,0,0);
      btnBack.setVisibility(View.GONE);
    }
    else {
      // When the dialog starts at a ranking menu, title is replaced so that a later back press
      // shows Market above the market menu.
      title = "Market";
      showRankingMenu(market);
      replaceFragment(rankingTypeMenu,0,0);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.btn_close:
        getDialog().cancel();
        break;
      case R.id.btn_back:
        tvTitle.setText(title);

        replaceFragment(marketTypeMenu,R.anim.slide_in_left,R.anim.slide_out_right);
        btnBack.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }
}
