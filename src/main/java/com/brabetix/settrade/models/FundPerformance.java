/*
 * Holds one fund's return figures as Gson maps them from JSON. Each period return, from one month
 * to five years, is paired with a date string for that period. The record also carries the unit
 * value, an as-of date and a favorite flag. Every field is a boxed type, so any key absent from
 * the JSON stays null rather than zero, and callers must check for null before unboxing. Nothing
 * here changes a field after parsing; the getters only read.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class FundPerformance {

    @SerializedName("abbr_name")
    String abbrName;

    @SerializedName("as_of_date")
    String asOfDate;

    /**
     * Return for the one-month period; its matching date is held in oneMonthDate, and the same
     * pairing holds for each longer period below.
     */
    @SerializedName("one_month")
    Double oneMonth;

    @SerializedName("three_month")
    Double threeMonth;

    @SerializedName("six_month")
    Double sixMonth;

    @SerializedName("one_year")
    Double oneYear;

    @SerializedName("three_year")
    Double threeYear;

    @SerializedName("five_year")
    Double fiveYear;

    @SerializedName("unit_value")
    Double unitValue;

    @SerializedName("one_month_date")
    String oneMonthDate;

    @SerializedName("three_month_date")
    String threeMonthDate;

    @SerializedName("six_month_date")
    String sixMonthDate;

    @SerializedName("one_year_date")
    String oneYearDate;

    @SerializedName("three_year_date")
    String threeYearDate;

    @SerializedName("five_year_date")
    String fiveYearDate;

    /**
     * Boolean rather than boolean, so a missing key reads as null, not false.
     */
    @SerializedName("favorite")
    Boolean favorite;


    // Getters
    public String getAbbrName() {
        return abbrName;
    }

    public String getAsOfDate() {
        return asOfDate;
    }

    public Double getOneMonth() {
        return oneMonth;
    }

    public Double getThreeMonth() {
        return threeMonth;
    }

    public Double getSixMonth() {
        return sixMonth;
    }

    public Double getOneYear() {
        return oneYear;
    }

    public Double getThreeYear() {
        return threeYear;
    }

    public Double getFiveYear() {
        return fiveYear;
    }

    public Double getUnitValue() {
        return unitValue;
    }

    public String getOneMonthDate() {
        return oneMonthDate;
    }

    public String getThreeMonthDate() {
        return threeMonthDate;
    }

    public String getSixMonthDate() {
        return sixMonthDate;
    }

    public String getOneYearDate() {
        return oneYearDate;
    }

    public String getThreeYearDate() {
        return threeYearDate;
    }

    public String getFiveYearDate() {
        return fiveYearDate;
    }

    public Boolean getFavorite() {
        return favorite;
    }
}
