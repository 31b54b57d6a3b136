/*
 * Carries one broker's call on a symbol as parsed by Gson, and turns raw fields into display
 * values on each read: the date and target price go through the project formatters, and the raw
 * price flag is mapped to a Trend.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.util.NumberFormatter2;

public class BrokerRecommendation {

    @SerializedName("broker_name")
    String brokerName;
    @SerializedName("asof_date")
    String asofDate;
    @SerializedName("recommendation")
    String recommendation;
    /**
     * targetPrice is a primitive, so a missing key reads as 0 and is still formatted.
     */
    @SerializedName("target_price")
    double targetPrice;
    @SerializedName("is_price_up")
    String isPriceUp;

    public String getBrokerName() {
        return brokerName;
    }

    public String getAsofDate() {
        return DateFormatter.formatDate(asofDate);
    }

    public String getRecommendation() {
        return recommendation;
    }

    public String getTargetPrice() {
        return NumberFormatter2.formatValue(targetPrice);
    }

    /**
     * Compares the upper-cased flag with each Trend code; null or any unmatched text, such as "X",
     * yields NOT_CHANGE, while "t" yields PRICE_UP.
     */
    public Trend getTrend() {
        if (isPriceUp == null) {
            return Trend.NOT_CHANGE;
        }

        if (Trend.PRICE_UP.getCode().equals(isPriceUp.toUpperCase())) {
            return Trend.PRICE_UP;
        } else if (Trend.PRICE_DOWN.getCode().equals(isPriceUp.toUpperCase())) {
            return Trend.PRICE_DOWN;
        } else if (Trend.NOT_CHANGE.getCode().equals(isPriceUp.toUpperCase())) {
            return Trend.NOT_CHANGE;
        } else {
            return Trend.NOT_CHANGE;
        }
    }

    /**
     * Each constant holds the one-letter code that is matched against is_price_up.
     */
    public enum Trend {
        PRICE_UP("T"),
        PRICE_DOWN("F"),
        NOT_CHANGE("N");

        public String code;
        Trend(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
