/*
 * Describes one win: its symbol, a count and the winning positions, all fixed at construction,
 * with the credit value set later.
 */
package com.h5g.math.util.beans.outcome;

import java.util.ArrayList;

public class ScatterOutcome {

	private int symbol;
	private int count;

	// Each entry is {reel, row}
	private ArrayList<int[]> winningStops;

	/**
	 * Zero until setCreditsValue is called.
	 */
	private long creditsValue;

	public ScatterOutcome(int symbol, int count, ArrayList<int[]> winningStops) {
		this.symbol = symbol;
		this.count = count;
		this.winningStops = winningStops;
	}

	public int getSymbol() {
		return symbol;
	}

	public int getCount() {
		return count;
	}

	public ArrayList<int[]> getWinningStops() {
		return winningStops;
	}

	public long getCreditsValue() {
		return creditsValue;
	}

	public void setCreditsValue(long creditsValue) {
		this.creditsValue = creditsValue;
	}
}
