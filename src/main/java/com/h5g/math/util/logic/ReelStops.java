package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.Random;

public class ReelStops {

	// runningTotals[reel][stop] holds the weights summed up to that stop. The stop is the first
	// whose total exceeds the draw, so a stop of weight 0, which repeats the total before it,
	// never lands.
	public static int[] randomWeightedStops(Random rng, int numberOfReels, int[][] runningTotals) {
		int[] stops = new int[numberOfReels];
		for (int j = 0; j < numberOfReels; j++) {
			int[] totals = runningTotals[j];
			// nextInt throws IllegalArgumentException when a reel's weights sum to 0. With totals
			// {2, 2, 5}, draws 0-1 land stop 0 and draws 2-4 land stop 2.
			int draw = rng.nextInt(totals[totals.length - 1]);
			int stop = 0;
			while (totals[stop] <= draw) {
				stop++;
			}
			stops[j] = stop;
		}
		return stops;
	}

	// The gaffe's stops, each taken round its own reel's strip
	public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] reelStrips) {
		int[] stops = new int[reelStrips.length];
		for (int j = 0; j < reelStrips.length; j++) {
			// floorMod keeps negatives in range: -1 on a 3-stop strip gives 2.
			stops[j] = Math.floorMod(gaffe.getBaseStops()[j], reelStrips[j].length);
		}
		return stops;
	}
}
