/*
 * Holds the regular and bold font paths; fontPath aliases the regular one, while fontName and
 * TITLE_FONT alias the bold one.
 */
package com.brabetix.settrade;

/**
 * Asset paths of the app's fonts.
 */
public class AppConstants {
    public static final String DEFAULT_FONT_PATH = "fonts/regular.ttf";
    public static final String boldFontPath = "fonts/bold.ttf";
    public static final String fontPath = DEFAULT_FONT_PATH;
    public static final String fontName = boldFontPath;
    public static final String TITLE_FONT = boldFontPath;
}
