/*
 * Picks, for each favorite product kind, which row layout to inflate and which view holder wraps
 * it, so an adapter can call createViewHolder on the constant for an item's kind.
 */
package com.brabetix.settrade.enums;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.viewholders.favorites.FavoriteBaseVH;
import com.brabetix.settrade.viewholders.favorites.FavoriteFourDetailVH;
import com.brabetix.settrade.viewholders.favorites.FavoriteFundDetailVH;
import com.brabetix.settrade.viewholders.favorites.FavoriteSixDetailVH;

public enum FavoriteViewType {
    Stock {
        @Override
        public FavoriteBaseVH createViewHolder(ViewGroup parent) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params but leaves attaching the view to the list.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_four_detail, parent, false);
            return new FavoriteFourDetailVH(v);
        }
    },
    Futures {
        @Override
        public FavoriteBaseVH createViewHolder(ViewGroup parent) {
            // Futures and Options share the six-detail layout and holder; only Stock uses four
            // details, and Fund has its own layout.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_six_detail, parent, false);
            return new FavoriteSixDetailVH(v);
        }
    },
    Options {
        @Override
        public FavoriteBaseVH createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_six_detail, parent, false);
            return new FavoriteSixDetailVH(v);
        }
    },
    Fund {
        @Override
        public FavoriteBaseVH createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_fund_detail, parent, false);
            return new FavoriteFundDetailVH(v);
        }
    };

    abstract public FavoriteBaseVH createViewHolder(ViewGroup parent);
}
