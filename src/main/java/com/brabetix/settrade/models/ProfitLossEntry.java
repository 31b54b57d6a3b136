/*
 * Holds one profit or loss amount with its timestamp, filled by Gson. Its natural order sorts
 * entries by dateTime, ascending, and ignores the amount, so two entries with the same time
 * compare as equal.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class ProfitLossEntry implements Comparable{
    @SerializedName("profit_loss")
    double profitLoss;
    @SerializedName("dateTime")
    long dateTime;

    public double getProfitLoss() {
        return profitLoss;
    }

    /**
     * Uses explicit branches instead of subtraction, so widely separated long values can't
     * overflow into the wrong sign.
     */
    public int compareDateTime(ProfitLossEntry profitLossEntry) {
        long dt = profitLossEntry.getDateTime();
        if((this.dateTime == dt)){
            return 0;
        }else if (this.dateTime > dt){
            return 1;
        }else{
            return -1;
        }
    }

    public long getDateTime() {
        return dateTime;
    }

    /**
     * Raw Comparable: an argument that isn't a ProfitLossEntry throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareDateTime((ProfitLossEntry) o);
    }
}
