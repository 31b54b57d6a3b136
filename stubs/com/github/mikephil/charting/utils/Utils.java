/* Stand-in for MPAndroidChart 3.0.x (not served here): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.utils;

public abstract class Utils {
    /** The next double above d. */
    public static double nextUp(double d) { return Math.nextUp(d); }
}
