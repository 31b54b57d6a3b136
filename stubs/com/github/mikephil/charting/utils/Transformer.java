/* Stand-in for MPAndroidChart 3.0.x (not served here): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.utils;

public class Transformer {
    public Transformer(ViewPortHandler viewPortHandler) { }
}
