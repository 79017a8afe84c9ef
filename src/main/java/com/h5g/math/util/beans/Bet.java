package com.h5g.math.util.beans;

/**
 * In the tests, linesPlayed 1 pays only payline 0 and 2 pays both lines.
 */
public class Bet {

	// Paylines played, counted from the first line of the game's table
	private int linesPlayed;

	// Credits bet a line; every win is multiplied by it
	private long multiplier;

	public int getLinesPlayed() {
		return linesPlayed;
	}

	public long getMultiplierAsLong() {
		return multiplier;
	}

	public void setLinesPlayed(int linesPlayed) {
		this.linesPlayed = linesPlayed;
	}

	public void setMultiplier(long multiplier) {
		this.multiplier = multiplier;
	}
}
