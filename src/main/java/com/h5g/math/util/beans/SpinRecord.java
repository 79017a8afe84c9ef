/*
 * Holds one spin's result: the stops and the region replacement, fixed at construction, the
 * visible window, set afterwards, and the scatter outcomes, appended one at a time.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.ScatterOutcome;

import java.util.ArrayList;

public class SpinRecord {

	private int[] stops;
	private byte[] replacement;

	// Indexed [reel][row], after region replacement
	private byte[][] visibleWindow;

	private ArrayList<ScatterOutcome> outcomes = new ArrayList<ScatterOutcome>();

	public SpinRecord(int[] stops, byte[] replacement) {
		this.stops = stops;
		this.replacement = replacement;
	}

	public void addOutcome(ScatterOutcome outcome) {
		outcomes.add(outcome);
	}

	public int[] getStops() {
		return stops;
	}

	public byte[] getReplacement() {
		return replacement;
	}

	/**
	 * Null until setVisibleWindow is called, since the constructor leaves it unset.
	 */
	public byte[][] getVisibleWindow() {
		return visibleWindow;
	}

	public ArrayList<ScatterOutcome> getOutcomes() {
		return outcomes;
	}

	public void setVisibleWindow(byte[][] visibleWindow) {
		this.visibleWindow = visibleWindow;
	}
}
