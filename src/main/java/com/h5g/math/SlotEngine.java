package com.h5g.math;

import java.util.Random;

// The base of a game's engine: the host sets the game up through the setters, calls
// initializeEngine() once, then doSpin() for each play.
public abstract class SlotEngine {

	/**
	 * Must equal reelStrips.length and the width of each payline, because the window is built from
	 * this many strips.
	 */
	private int numberOfReels;

	// Visible stops a reel, the height of the window
	private int numberOfStops;

	// One strip of symbol ids a reel
	private byte[][] reelStrips;

	// Line i, reel j -> row
	private int[][] paylines;

	// The host may hand in its own generator, e.g. a seeded one to replay spins
	private Random rng = new Random();

	/**
	 * Runs after all setters, since it reads the strips and weights given to them.
	 */
	public abstract void initializeEngine();

	public abstract EngineResponse doSpin(EngineRequest inputParameters);

	public int getNumberOfReels() {
		return numberOfReels;
	}

	public int getNumberOfStops() {
		return numberOfStops;
	}

	public byte[][] getReelStrips() {
		return reelStrips;
	}

	public int[][] getPaylines() {
		return paylines;
	}

	public Random getRng() {
		return rng;
	}

	public void setNumberOfReels(int numberOfReels) {
		this.numberOfReels = numberOfReels;
	}

	public void setNumberOfStops(int numberOfStops) {
		this.numberOfStops = numberOfStops;
	}

	public void setReelStrips(byte[][] reelStrips) {
		this.reelStrips = reelStrips;
	}

	public void setPaylines(int[][] paylines) {
		this.paylines = paylines;
	}

	/**
	 * The tests pass new Random(7) so that schema and stop draws repeat on every run.
	 */
	public void setRng(Random rng) {
		this.rng = rng;
	}
}
