/*
 * Shortens date strings from a four-digit to a two-digit year, for single dates, date-time pairs
 * and dash-joined ranges. All four methods return an empty string on null input, and the first
 * three also do so when the date part fails to parse. formatDates instead leaves an empty slot for
 * the failing part.
 */
package com.brabetix.settrade.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateFormatter {

    public static String formatDate(String date) {
        if(date == null) return "";

        // Formatters are built on each call rather than shared, since SimpleDateFormat is not
        // thread-safe; for example "05/03/2021" comes out as "05/03/21".
        SimpleDateFormat ddmmyyyyFormat = new SimpleDateFormat("dd/mm/yyyy");
        SimpleDateFormat ddmmyyFormat = new SimpleDateFormat("dd/mm/yy");

        Date dateModel = null;
        String shortDate;
        try {
            dateModel = ddmmyyyyFormat.parse(date);
            shortDate = ddmmyyFormat.format(dateModel);
        } catch (ParseException e) {
            return "";
        }

        return shortDate;
    }

    public static String formatDateRange(String dateStr, boolean isSecond, boolean isDash) {
        if(dateStr == null) return "";

        // Expects a date and a time separated by a space; input with no space has no element 1 and
        // fails with ArrayIndexOutOfBoundsException at the time lookup.
        String[] dateTimeArr = dateStr.split(" ");

        SimpleDateFormat ddmmyyyyFormat = new SimpleDateFormat("dd/mm/yyyy");
        SimpleDateFormat ddmmyyFormat = new SimpleDateFormat("dd/mm/yy");

        Date date;
        String shortDate, shortTime, result;

        try {
            date = ddmmyyyyFormat.parse(dateTimeArr[0]);
            shortDate = ddmmyyFormat.format(date);
        } catch (ParseException e) {
            return "";
        }

        String timeStr = dateTimeArr[1];

        // Dropping the last three characters cuts the seconds, so "14:30:15" becomes "14:30", and
        // the result is "05/03/21 14:30", or "05/03/21 - 14:30" with isDash.
        if (!isSecond)
            timeStr = timeStr.substring(0, timeStr.length() - 3);

        shortTime = timeStr;

        if (isDash)
            result = shortDate + " - " +  shortTime;
        else
            result = shortDate + " " +  shortTime;

        return result;
    }

    public static String formatDateTime(String date) {
        if(date == null) return "";

        SimpleDateFormat ddmmyyyyHHmmssFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat ddmmyyHHmmssFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");

        Date dateModel = null;
        String shortDateTime;

        try {
            dateModel = ddmmyyyyHHmmssFormat.parse(date);
            shortDateTime = ddmmyyHHmmssFormat.format(dateModel);
        } catch (ParseException e) {
            return "";
        }
        return shortDateTime;
    }

    public static String formatDates(String joinDate) {
        if(joinDate == null) return "";

        // Each dash-separated part is shortened on its own, so "01/02/2020-03/04/2021" becomes
        // "01/02/20 - 03/04/21"; a part that fails to parse leaves an empty slot between the
        // separators.
        String[] dates = joinDate.split("-");

        SimpleDateFormat ddmmyyyyFormat = new SimpleDateFormat("dd/mm/yyyy");
        SimpleDateFormat ddmmyyFormat = new SimpleDateFormat("dd/mm/yy");
        List<String> dateStr = new ArrayList<>();

        for (String date: dates) {
            try {
                Date dateModel = ddmmyyyyFormat.parse(date);
                dateStr.add(ddmmyyFormat.format(dateModel));
            } catch (ParseException e) {
                dateStr.add("");
            }
        }

        return TextUtils.join(" - ", dateStr);
    }

}
