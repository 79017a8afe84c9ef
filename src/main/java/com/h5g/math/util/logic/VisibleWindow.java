package com.h5g.math.util.logic;

public class VisibleWindow {

	// A new [reel][row] copy, so that region replacement never changes the strips
	public static byte[][] generateVisibleWindow(int[] stops, byte[][] reelStrips, int numberOfReels,
			int numberOfStops) {
		byte[][] window = new byte[numberOfReels][numberOfStops];
		for (int j = 0; j < numberOfReels; j++) {
			for (int k = 0; k < numberOfStops; k++) {
				// Rows wrap past the strip end: stop 2 on the strip {10, 11, 12} shows 12, then
				// 10.
				window[j][k] = reelStrips[j][(stops[j] + k) % reelStrips[j].length];
			}
		}
		return window;
	}
}
