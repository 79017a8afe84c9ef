package com.h5g.math;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.dynamicgameplay.VersionConfig;

/**
 * The input for one doSpin call. Only the bet is required; a null gaffe or version leaves the spin
 * random and on the default version.
 */
public class EngineRequest {

	private Bet bet;

	// Forces the outcome of the spin; null for a random spin
	private Gaffe gaffe;

	// The game play version to switch to before the spin; null plays the default
	private VersionConfig versionConfig;

	public Bet getBet() {
		return bet;
	}

	public Gaffe getGaffe() {
		return gaffe;
	}

	public VersionConfig getVersionConfig() {
		return versionConfig;
	}

	public void setBet(Bet bet) {
		this.bet = bet;
	}

	public void setGaffe(Gaffe gaffe) {
		this.gaffe = gaffe;
	}

	public void setVersionConfig(VersionConfig versionConfig) {
		this.versionConfig = versionConfig;
	}
}
