/*
 * Maps a session time onto a stretched chart axis and back, using one scale factor for the early
 * part of the session and another, measured back from the session end, for the rest.
 */
package com.brabetix.settrade.local;

public class ChartScale {

	private static float baseWidth = 430f;
	private static float widthLow = 160f;
	private static float widthMid = 120f;
	private static float widthHigh = 150f;
	private static float ratio = 480 / 1000f;
	private static float lowRatio = widthLow / baseWidth;
	private static float midRatio = widthMid / baseWidth;
	private static float highRatio = widthHigh / baseWidth;

	/**
	 * These come to about 0.48 ÷ (160/430) ≈ 1.29 and 0.48 ÷ (150/430) ≈ 1.38.
	 */
	private static float lowWeight = ratio / lowRatio;
	private static float highWeight = ratio / highRatio;

	/**
	 * For a session from 0 to 1000 the low cut-off is 1000 × 160/430 ≈ 372, so time 100 maps to
	 * 100 × 1.29 ≈ 129 and time 900 maps to 1000 − 100 × 1.38 ≈ 862.
	 */
	public static float interpolate(float time, long sessionStart, long sessionEnd) {
		long sessionTime = sessionEnd - sessionStart;
		if (time <= (sessionTime * lowRatio) + sessionStart)
			return (time - sessionStart) * lowWeight + sessionStart;
		else
			return sessionEnd - (sessionEnd - time) * highWeight;
	}

	public static float interpolateInverse(float time, long sessionStart, long sessionEnd) {
		long sessionTime = sessionEnd - sessionStart;
		if (time <= ratio * sessionTime + sessionStart)
			return (time - sessionStart) / lowWeight + sessionStart;
		else
			return sessionEnd - (sessionEnd - time) / highWeight;
	}
}
