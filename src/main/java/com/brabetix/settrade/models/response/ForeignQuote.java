/*
 * Gson model pairing an array of PriceBar rows from key data with the price pattern and settlement
 * price pattern strings sent with them; getData returns the array itself, not a copy.
 */
package com.brabetix.settrade.models.response;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.models.PriceBar;

public class ForeignQuote {
  @SerializedName("data") private PriceBar[] data;
  @SerializedName("price_pattern") private String pricePattern;
  @SerializedName("settlement_price_pattern") private String settlementPricePattern;

  public PriceBar[] getData() {
    return data;
  }

  public String getPricePattern() {
    return pricePattern;
  }

  public String getSettlementPricePattern() {
    return settlementPricePattern;
  }
}
