/*
 * Holds one market quote, parsed by Gson from snake_case JSON keys and parcelled by
 * PriceInfo$$Parcelable, which reads and writes these package-private fields directly. Most
 * getters and setters pass values straight through, while the display methods turn change, last
 * and percent_change into text. getDisplayValueChange builds on getDisplayChange and
 * getDisplayPercentageChange. The display methods gate on isStockChange, which needs a non-zero
 * change and volume and, through isChangeAndPercentChangeSameDirection, matching signs of change
 * and percent_change. A result of "-" means there is no value to show.
 */
package com.brabetix.settrade.models;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.util.NumberFormatter2;
import org.parceler.Parcel;

/**
 * Marks the class for Parceler. PriceInfo$$Parcelable handles every field in a fixed order, so a
 * new field needs matching write and read steps there.
 */
@Parcel
public class PriceInfo {

    /**
     * Boxed fields stay null when their JSON key is missing, while the primitive ones (ceiling,
     * change, last, percent_change, totalVolume and volume) fall back to 0.
     */
    @SerializedName("average")
    Double               average;
    @SerializedName("bid_price")
    String               bid_price;
    @SerializedName("bid_volume")
    Double               bid_volume;
    @SerializedName("ceiling")
    double               ceiling;
    @SerializedName("change")
    float                change;
    @SerializedName("currency")
    String               currency;
    @SerializedName("floor")
    Double               floor;
    @SerializedName("high")
    Double               high;
    @SerializedName("index_display_name")
    String               indexDisplayName;
    @SerializedName("last")
    float                last;
    @SerializedName("low")
    Double               low;
    @SerializedName("offer_price")
    String               offer_price;
    @SerializedName("offer_volume")
    Double               offer_volume;
    @SerializedName("open")
    Double               open;
    @SerializedName("open_interest")
    Long                 open_interest;
    @SerializedName("par")
    Double               par;
    @SerializedName("percent_change")
    float                percent_change;
    @SerializedName("price_pattern")
    String               pricePattern;
    @SerializedName("prior")
    Double               prior;
    @SerializedName("prior_settlement_price")
    Double               priorSettlementPrice;
    @SerializedName("settlement_price")
    Double               settlementPrice;
    @SerializedName("settlement_price_pattern")
    String               settlementPricePattern;
    @SerializedName("total_value")
    Double               totalValue;
    @SerializedName("total_volume")
    double               totalVolume;
    @SerializedName("value")
    Double               value;
    @SerializedName("volume")
    long                 volume;



    /**
     * Zero on either side matches any sign: change 0 with percent_change -1.2 counts as the same
     * direction, but change 0.5 with percent_change -0.2 does not.
     */
    private Boolean isChangeAndPercentChangeSameDirection(){

        if ( (change >= 0 && percent_change >= 0) || (change <= 0 && percent_change <= 0) ) {
            return true;
        } else {
            return false;
        }

    }

    public Double getAverage() {
        return average;
    }

    public String getBid_price() {
        return bid_price;
    }

    public Double getBid_volume() {
        return bid_volume;
    }

    public double getCeiling() {
        return ceiling;
    }

    public float getChange() {
        return change;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The float change is widened to Double and formatted with pricePattern through
     * NumberFormatter2.
     */
    public String getDisplayChange() {
        return NumberFormatter2.formatWithPattern(pricePattern, Double.valueOf(change));
    }

    public String getDisplayLast() {
        // A last price of exactly 0 is shown as a dash instead of a formatted number.
        if(last == 0){
            return "-";
        }
        else{
            return NumberFormatter2.formatWithPattern(pricePattern, Double.valueOf(last));
        }
    }

    public String getDisplayPercentageChange() {

        String displayPercentageChange = "-";
        // Zero volume, a zero percentage or mismatched signs all leave the dash. For example,
        // volume 100, change 0.25 and percent_change 1.5 give "+1.50%", since the format forces a
        // sign, digit grouping and two decimals in the default locale.
        if (volume != 0){
            if (percent_change == 0) {
                displayPercentageChange = "-";
            } else {
                if (isStockChange()) {
                    displayPercentageChange = String.format(Locale.getDefault(), "%+,.2f%%", percent_change);
                } else {
                    displayPercentageChange = "-";
                }
            }
        }
        return displayPercentageChange;
    }

    public String getDisplayValueChange() {

        String displayValueChange = "-";
        // Only a positive last gets past this check; a last of 0 or below gives "-", and so does a
        // negative volume.
        if ( last > 0 ) {
            if (volume >= 0) {
                if (last >= 0) {
                    // When isStockChange fails, for instance with volume 0 or change 0, the fixed
                    // text "0.00 (0.00%)" is shown. Otherwise, with change 0.25, percent_change
                    // 1.5 and volume 100, the result is the getDisplayChange text followed by "
                    // (+1.50%)".
                    if (isStockChange()) {
                        displayValueChange = getDisplayChange() + " (" + getDisplayPercentageChange() + ")";
                    } else {
                        displayValueChange = "0.00 (0.00%)";
                    }
                } else {
                    return "-";
                }
            }
        } else {
            displayValueChange = "-";
        }
        return displayValueChange;
    }

    public Double getFloor() {
        return floor;
    }

    public Double getHigh() {
        return high;
    }

    public String getIndexDisplayName() {
        return indexDisplayName;
    }

    public float getLast() {
        return last;
    }

    public Double getLow() {
        return low;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public Double getOffer_volume() {
        return offer_volume;
    }

    public Double getOpen() {
        return open;
    }

    public Long getOpen_interest() {
        return open_interest;
    }

    public Double getPar() {
        return par;
    }

    public float getPercent_change() {
        return percent_change;
    }

    public String getPricePattern() {
        return pricePattern;
    }

    public Double getPrior() {
        return prior;
    }

    public Double getPrior_settlement_price() {
        return priorSettlementPrice;
    }

    public String getSettlementPricePattern() {
        return settlementPricePattern;
    }

    public Double getSettlement_price() {
        return settlementPrice;
    }

    public Double getTotalValue() {
        return totalValue;
    }

    public double getTotalVolume() {
        return totalVolume;
    }

    public Double getValue() {
        return value;
    }

    public long getVolume() {
        return volume;
    }

    public Boolean isStockChange() {

        // Zero change or zero volume counts as no movement, so both display methods fall back to
        // their placeholders.
        if ( change != 0 && volume != 0) {
            return isChangeAndPercentChangeSameDirection();
        } else {
            return false;
        }
    }

    public Boolean isStockGoingUp() {

        // Only the sign of change counts here; percent_change and volume are ignored, and a change
        // of 0 is not up.
        if ( change == 0 ) {
            return false;
        } else {
            return (change > 0) ? true : false;
        }

    }

    public void setAverage(Double average) {
        this.average = average;
    }

    public void setBid_price(String bid_price) {
        this.bid_price = bid_price;
    }

    public void setBid_volume(Double bid_volume) {
        this.bid_volume = bid_volume;
    }

    /**
     * Takes a boxed Double but stores it in a primitive field, so passing null throws
     * NullPointerException on unboxing.
     */
    public void setCeiling(Double ceiling) {
        this.ceiling = ceiling;
    }

    public void setChange(float change) {
        this.change = change;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFloor(Double floor) {
        this.floor = floor;
    }

    public void setHigh(Double high) {
        this.high = high;
    }

    public void setIndexDisplayName(String indexDisplayName) {
        this.indexDisplayName = indexDisplayName;
    }

    public void setLast(float last) {
        this.last = last;
    }

    public void setLow(Double low) {
        this.low = low;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public void setOffer_volume(Double offer_volume) {
        this.offer_volume = offer_volume;
    }

    public void setOpen(Double open) {
        this.open = open;
    }

    /**
     * Primitive overload; the value is autoboxed into the Long field, so it can never set null.
     */
    public void setOpen_interest(long open_interest) {
        this.open_interest = open_interest;
    }

    public void setOpen_interest(Long open_interest) {
        this.open_interest = open_interest;
    }

    public void setPar(Double par) {
        this.par = par;
    }

    public void setPercent_change(float percent_change) {
        this.percent_change = percent_change;
    }

    public void setPricePattern(String pricePattern) {
        this.pricePattern = pricePattern;
    }

    public void setPrior(Double prior) {
        this.prior = prior;
    }

    public void setPrior_settlement_price(Double priorSettlementPrice) {
        this.priorSettlementPrice = priorSettlementPrice;
    }

    public void setSettlementPricePattern(String settlementPricePattern) {
        this.settlementPricePattern = settlementPricePattern;
    }

    public void setSettlement_price(Double settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    public void setTotalVolume(double totalVolume) {
        this.totalVolume = totalVolume;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

}
