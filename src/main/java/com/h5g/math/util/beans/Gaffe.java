package com.h5g.math.util.beans;

// A forced spin, for testing and demonstration: the stops to land on and, optionally, the
// region replacement to show.
public class Gaffe {

	// One stop a reel
	private int[] baseStops;

	// Same layout as the engine's own replacement; null lets the engine draw one
	private byte[] replacement;

	/**
	 * Must hold at least one entry for each reel, and values may be negative or past the strip
	 * end.
	 */
	public int[] getBaseStops() {
		return baseStops;
	}

	public byte[] getReplacement() {
		return replacement;
	}

	/**
	 * The array is kept as passed; later changes by the caller show up in the spin.
	 */
	public void setBaseStops(int[] baseStops) {
		this.baseStops = baseStops;
	}

	public void setReplacement(byte[] replacement) {
		this.replacement = replacement;
	}
}
