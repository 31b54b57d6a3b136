/*
 * Shows one list of favorites, built from the arguments, and lets the user remove rows after
 * confirming. onCreate reads the view type name and the parceled favorites from the arguments, and
 * Android runs it before onCreateView despite the order in the source. onCreateView binds the
 * views, and onViewCreated builds the adapter from the stock favorites and picks between the list
 * and the no-data text. A removal changes only the adapter; the shown code sends it nowhere else.
 */
package com.brabetix.settrade.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.FavoriteAdapter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.viewholders.favorites.FavoriteBaseVH;
import com.brabetix.settrade.views.PrimaryTextView;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class FavoriteDetailFragment extends RxFragment implements FavoriteBaseVH.ItemListener {

  @BindView(R.id.fav_list)
  RecyclerView mFavoriteRecyclerView;

  @BindView(R.id.tv_fav_nodata)
  PrimaryTextView mNoDataText;

  private FavoriteViewType type;
  private FavoritesResponse favorite;

  private FavoriteAdapter adapter;

  private Unbinder unbinder;

  /**
   * Exactly one of the two views is visible: a count of 0 hides the list and shows the no-data
   * text, and any positive count does the reverse. It reads adapter, so it must not run before
   * onViewCreated has set it.
   */
  private void updateEmptyState() {
    int count = adapter.getItemCount();
    mFavoriteRecyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    mNoDataText.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_favorite_detail, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = this.getArguments();

    if (bundle != null) {
      // Enum.valueOf throws IllegalArgumentException when the "Type" string names no
      // FavoriteViewType constant, and NullPointerException when the key is absent.
      this.type = FavoriteViewType.valueOf(bundle.getString("Type"));
      this.favorite = org.parceler.Parcels.unwrap(bundle.getParcelable("Favorite"));
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mFavoriteRecyclerView.setLayoutManager(layoutManager);
    mFavoriteRecyclerView.setNestedScrollingEnabled(false);
    // favorite is assigned only when arguments exist, so this line needs the "Favorite" argument.
    // The rows always come from getStockFavorite, while type is passed along for the adapter's own
    // use.
    adapter = new FavoriteAdapter(type, favorite.getStockFavorite());
    adapter.setListener(this);
    mFavoriteRecyclerView.setAdapter(adapter);
    updateEmptyState();
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound fields when the view goes away, because the fragment can outlive its view.
    // Calling unbind a second time throws.
    unbinder.unbind();
  }

  @Override
  public void onDelete(final int position) {
    // The cast to StockInfo matches the stock list the adapter was built with. position is final
    // so that the dialog callback removes the same row the user asked about.
    String symbol = ((StockInfo) adapter.getItem(position)).getAbbrName();
    String message = String.format("Did you want to remove [%s] from your favorite?", symbol);

    DialogUtils.showConfirm(getActivity(), "Confirm Delete",
        message, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            adapter.removeItem(position);
            // Deleting the last row takes the count from 1 to 0, which swaps the list for the
            // no-data text.
            updateEmptyState();
          }
        }, null);
  }

  @Override
  public void onClick2(int position) {

  }

}
