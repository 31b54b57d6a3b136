/*
 * Static helpers that turn market numbers into display strings, mostly with two decimals and
 * thousands separators. Most show "-" when a value is zero, or when the reference value or volume
 * is not positive. The nullable ones show "N/A" for null, and pattern-taking ones return "" for a
 * null pattern. Change formatters add a "+" prefix only when the change is strictly greater than
 * zero; negative numbers carry the "-" the format already writes.
 */
package com.brabetix.settrade.util;

import java.text.DecimalFormat;

public class NumberFormatter2 {

  /**
   * For example, 1234.5 becomes "1,234.50" and 0.5 becomes "0.50".
   */
  private static DecimalFormat twoDecimalFormat = new DecimalFormat("#,##0.00");
  /**
   * Separate positive and negative subpatterns: 3.2 gives "+3.20" and -3.2 gives "-3.20".
   */
  private static DecimalFormat signedFormat = new DecimalFormat("+#,##0.00;-#,##0.00");

  /**
   * No decimals: 1234567 gives "1,234,567".
   */
  public static DecimalFormat integerFormat = new DecimalFormat("###,###");

  public static Boolean sameSign(double a, double b) {
    // Zero counts as both signs, so sameSign(0, -5) and sameSign(0, 5) are both true.
    return (a >= 0 && b >= 0) || (a <= 0 && b <= 0);
  }

  public static Boolean isConsistent(double a, double b, double c) {
    // False when a or b is zero; otherwise the result depends only on a and c sharing a sign. For
    // example, (2, 1, -3) gives false and (2, 1, 0) gives true.
    if (a == 0 || b == 0) {
      return false;
    } else if (!NumberFormatter2.sameSign(a, c)) {
      return false;
    }
    return true;
  }

  public static String formatValue(double num) {
    // For example, 0 gives "-" and 12.5 gives "12.50".
    return (num == 0) ? "-" : twoDecimalFormat.format(num);
  }

  /**
   * Formats a ratio sent as text the way formatValue does; a non-numeric or null value gives "".
   */
  public static String formatRatio(String value) {
    try {
      // Both a non-numeric string and a null value (parseDouble throws NullPointerException on
      // null) land in the catch and give "".
      return formatValue(Double.parseDouble(value));
    } catch (NumberFormatException | NullPointerException e) {
      return "";
    }
  }

  public static String formatChangeWithPattern(double change, double changePercent, double value, String pattern) {
    // For example, change 1.5, percent 2.25, value 10 and pattern "#,##0.00" give "+1.50
    // (+2.25%)". Only the first part uses the pattern; the percent part always uses two decimals.
    return (value <= 0) ? "-" : formatChangeWithPatternAndPercent(change, changePercent, value, false , pattern) + " (" + formatChangeWithPatternAndPercent(change, changePercent, value, true, pattern) + ")";
  }

  public static String formatChange(double change, double changePercent, double value, boolean usePercent) {
    // Returns an empty string for a non-positive value, whereas formatPercentChange and
    // formatChangeByVolume return "-".
    if (value <= 0) {
      return "";
    } else {
      String str = (usePercent) ? twoDecimalFormat.format(changePercent) + "%" : twoDecimalFormat.format(change);
      // A zero change gets no sign and prints "0.00"; a negative change keeps the formatter's own
      // "-".
      return isPositive(change) ? "+" + str : str;
    }
  }

  public static String formatChangeWithPatternAndPercent(double change, double changePercent, double value, boolean usePercent, String pattern) {
    // Checked before the pattern is compiled.
    if (pattern == null) return "";
    DecimalFormat decimalFormat = new DecimalFormat(pattern);
    if (value <= 0) {
      return "";
    }
    String str = (usePercent) ? twoDecimalFormat.format(changePercent) + "%" : decimalFormat.format(change);
    return isPositive(change) ? "+" + str : str;
  }

  public static String formatChangeByVolume(double change, double changePercent, long volume, boolean usePercent) {
    // The guard uses volume instead of a price value: volume 0 gives "-" even when the change is
    // non-zero.
    if (volume <= 0) {
      return "-";
    } else {
      String str = (usePercent) ? twoDecimalFormat.format(changePercent) + "%" : twoDecimalFormat.format(change);
      return isPositive(change) ? "+" + str : str;
    }
  }

  public static String formatWithVolume(double num, long volume) {
    // "-" appears only when both are non-positive. num 0 with volume 100 prints "0.00".
    return (num <= 0 && volume <= 0) ? "-" : twoDecimalFormat.format(num);
  }

  public static String formatWithVolumePattern(double num, long volume, String pattern) {
    if (pattern == null) return "";
    DecimalFormat decimalFormat = new DecimalFormat(pattern);
    return (num <= 0 && volume <= 0) ? "-" : decimalFormat.format(num);
  }

  public static String formatSigned(double num, boolean positive) {
    if (num == 0) {
      return "-";
    }
    DecimalFormat wholeNumberFormat = new DecimalFormat("#,##0");
    // Rounds to a whole number: 1234.6 with positive=true gives "+1,235", and with positive=false
    // gives "1,235".
    return (num > 0 && positive) ? "+" + wholeNumberFormat.format(num) : wholeNumberFormat.format(num);
  }

  public static String formatLong(long num) {
    return (num == 0) ? "-" : integerFormat.format(num);
  }

  public static String formatOptional(Double num) {
    // Null and zero both give "-". Otherwise two to five decimals: 1.5 gives "1.50" and 1.234567
    // gives "1.23457".
    if (num == null || num == 0) {
      return "-";
    }
    DecimalFormat decimalFormat = new DecimalFormat("#,##0.00###");
    return decimalFormat.format(num);
  }

  public static String formatOptionalSigned(Double num, boolean positive) {
    if (num == 0) {
      return "-";
    }
    // Same rule as formatSigned but with two decimals: 2.5 with positive=true gives "+2.50".
    return (num > 0 && positive) ? "+" + twoDecimalFormat.format(num) : twoDecimalFormat.format(num);
  }

  public static String formatWithPattern(String pattern, Double num) {
    DecimalFormat decimalFormat = new DecimalFormat(pattern);
    // Null or zero gives "-"; any other number uses the caller's pattern.
    if (num == null || num == 0) {
      return "-";
    }
    return decimalFormat.format(num);
  }

  public static String formatZeroAsTwoDecimals(double num) {
    // Zero prints as "0.00" here, where formatValue would show "-".
    return (num == 0) ? "0.00" : twoDecimalFormat.format(num);
  }

  public static String formatPercentChange(double change, double changePercent, double value, boolean usePercent) {
    // Same as formatChange, except that a non-positive value yields "-".
    if (value <= 0) {
      return "-";
    } else {
      String str = (usePercent) ? twoDecimalFormat.format(changePercent) + "%" : twoDecimalFormat.format(change);
      return isPositive(change) ? "+" + str : str;
    }
  }

  public static String formatNullable(Double num) {
    // null gives "N/A", 0 gives "-", and 7.1 gives "7.10".
    return (num == null) ? "N/A" : (num == 0) ? "-" : twoDecimalFormat.format(num);
  }

  public static String formatWhole(double num) {
    if (num == 0) {
      return "-";
    }
    DecimalFormat wholeNumberFormat = new DecimalFormat("#,##0");
    // Rounds to a whole number: 999.5 gives "1,000".
    return wholeNumberFormat.format(num);
  }

  public static String formatWholeNullable(Double num) {
    if (num == null) {
      return "N/A";
    } else {
      // Like formatWhole, but null gives "N/A" instead of failing.
      return (num == 0) ? "-" : new DecimalFormat("#,##0").format(num);
    }
  }

  public static Boolean isPositive(double num) {
    // Zero is not positive, so the change formatters print zero without a "+".
    return num > 0;
  }

  public static String formatPositive(double num) {
    // Both zero and negative numbers give "-".
    return (num > 0) ? twoDecimalFormat.format(num) : "-";
  }
}
