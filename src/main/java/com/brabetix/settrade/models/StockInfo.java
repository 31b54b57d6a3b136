/*
 * Describes one stock as parsed by Gson: names, sign, status, a timestamp, a PriceInfo block, and
 * lookup and favorite flags. Two getters do more than return a field: favorite is turned into a
 * plain boolean, and sector and industry are joined into one display string.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.util.DateFormatter;

public class StockInfo {
    @SerializedName("abbr_name")
    String abbrName;

    @SerializedName("sign")
    String sign;

    @SerializedName("full_name_en")
    String fullNameEn;

    @SerializedName("instrument_name")
    String instrumentName;

    @SerializedName("market_status")
    String marketStatus;

    @SerializedName("datetime")
    String datetime;

    @SerializedName("industry")
    String industry;

    @SerializedName("sector")
    String sector;

    @SerializedName("security_type")
    String securityType;

    @SerializedName("price_info")
    PriceInfo priceInfo;

    @SerializedName("symbol_not_found")
    Boolean symbolNotFound;

    @SerializedName("remark")
    String remark;

    @SerializedName("favorite")
    Boolean favorite;

    public String getAbbrName() {
        return abbrName;
    }

    public String getSign() {
        return sign;
    }

    public String getFullNameEn() {
        return fullNameEn;
    }

    public String getMarketStatus() {
        return marketStatus;
    }

    /**
     * Passes true as the last flag to formatDateRange, where the summary models pass false.
     */
    public String getFormattedDatetime() {
        return DateFormatter.formatDateRange(datetime, true, true);
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public String getRemark() {
        return remark;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public boolean isFavorite() {
        // A missing favorite key leaves the field null, which reads here as false.
        return favorite != null && favorite;
    }

    public Boolean getSymbolNotFound() {
        return this.symbolNotFound;
    }

    // Industry/sector is only given for security type "s"
    public String getSectorIndustry() {
        // Any type other than "s" or "S", or a null type, gives the empty string before industry
        // and sector are looked at.
        if (this.securityType == null || !this.securityType.toLowerCase().equals("s")) {
            return "";
        }

        // Joins whichever parts exist: industry "A" and sector "B" give "A/B", only sector "B"
        // gives "B", and neither part gives "".
        if (this.industry == null) {
            if (this.sector == null) {
                return "";
            } else {
                return this.sector;
            }
        } else {
            if (this.sector == null) {
                return this.industry;
            } else {
                return this.industry + "/" + this.sector;
            }
        }
    }
}
