/*
 * Maps the text codes YTD, 1Y, 3Y and 5Y to Duration constants, each of which carries a fixed
 * integer that getYears returns.
 */
package com.brabetix.settrade.enums;

import android.text.TextUtils;

public class DurationParser {
    /**
     * Matching is exact and case-sensitive, so null, "1y" or any other text falls through to the
     * IllegalAccessException, which callers must catch.
     */
    public static Duration parse(String data) throws IllegalAccessException {
        if (TextUtils.equals(data, "YTD")) {
            return Duration.YTD;
        }
        else if (TextUtils.equals(data, "1Y")) {
            return Duration.ONE_YEAR;
        }
        else if (TextUtils.equals(data, "3Y")) {
            return Duration.THREE_YEAR;
        }
        else if (TextUtils.equals(data, "5Y")) {
            return Duration.FIVE_YEAR;
        }
        throw new IllegalAccessException("Unknown duration type");
    }

    public enum Duration {
        YTD(2),
        ONE_YEAR(2),
        THREE_YEAR(1),
        FIVE_YEAR(1);

        private int years;

        Duration(int years) {
            this.years = years;
        }

        public int getYears() {
            return years;
        }
    }

}
