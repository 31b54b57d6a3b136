/* Stand-in for MPAndroidChart 3.0.x (not served here): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.data;

public class Entry {
    private float y;

    public Entry(float x, float y) { this.y = y; }

    public float getY() { return y; }

    public void setY(float y) { this.y = y; }
}
