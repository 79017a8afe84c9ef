package com.h5g.math.util.logic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Replacement {

	// One schema drawn by its weight; each schema holds one replacement symbol a reel.
	public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas,
			ArrayList<Integer> weights) {
		int totalWeight = 0;
		for (int weight : weights) {
			totalWeight += weight;
		}
		// Throws when all weights are 0. A weight-0 schema is always skipped, because a draw of at
		// least 0 passes it.
		int draw = rng.nextInt(totalWeight);
		int i = 0;
		while (draw >= weights.get(i)) {
			draw -= weights.get(i);
			i++;
		}
		// A copy, padded with 0 or cut to numberOfReels, so changes never reach the schema table.
		return Arrays.copyOf(schemas[i], numberOfReels);
	}

	// In place: a stop on reel j showing region r (symbol startingRegionIndex + r) shows
	// replacement[j * regionsPerReel + r], the per-reel interleaved layout doSpin builds.
	public static void performRegionReplacement(byte[][] window, byte[] replacement,
			int regionsPerReel, int startingRegionIndex) {
		for (int j = 0; j < window.length; j++) {
			for (int k = 0; k < window[j].length; k++) {
				int region = window[j][k] - startingRegionIndex;
				if (region >= 0 && region < regionsPerReel) {
					// For example, symbol 13 on reel 1 with 2 regions a reel gives region 1, which
					// reads replacement[3].
					window[j][k] = replacement[j * regionsPerReel + region];
				}
			}
		}
	}
}
