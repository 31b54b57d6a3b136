/*
 * Callbacks that show stat, popular and Iaa rankings for a duration, and refresh favourites of one
 * product type.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.RankingResult;

public interface RankingStatAndPopularView {
    void showStatRanking(RankingResult rankingResult, String duration);

    void showPopularRanking(RankingResult rankingResult, String duration);

    void showIaaRanking(RankingResult rankingResult, String duration);

    void refreshFavourite(String productType);
}
