/*
 * Gson model for broker consensus: a list of BrokerRecommendation rows, a remark, a read-me text,
 * and average and median values that arrive either as numbers or as text.
 */
package com.brabetix.settrade.models.response;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.models.BrokerRecommendation;
import com.brabetix.settrade.util.NumberFormatter2;

import java.util.List;

public class ConsensusResponse {
    /**
     * Declared as Object because Gson reads a JSON number here as Double and a JSON string as
     * String; the getters turn both into display text.
     */
    @SerializedName("average") Object average;
    @SerializedName("median") Object median;
    @SerializedName("remark") String remark;
    @SerializedName("data") List<BrokerRecommendation> data;
    @SerializedName("read_me") String readMe;

    /**
     * Example: 12.5 goes through NumberFormatter2.formatValue, a string such as "-" is returned
     * unchanged, and null or a missing key gives an empty string.
     */
    public String getAverage() {
        if (average instanceof Double) {
            return NumberFormatter2.formatValue(((Double) average).doubleValue());
        } else if (average instanceof String) {
            return (String) average;
        } else {
            return "";
        }
    }

    public String getMedian() {
        if (median instanceof Double) {
            return NumberFormatter2.formatValue(((Double) median).doubleValue());
        } else if (median instanceof String) {
            return (String) median;
        } else {
            return "";
        }
    }

    public String getRemark() {
        return remark;
    }

    public List<BrokerRecommendation> getData() {
        return data;
    }

    public String getReadMe() {
        return readMe;
    }
}
