package com.h5g.math.util.beans.dynamicgameplay;

// A game that can switch between play versions before a spin
public interface DynamicGamePlay {

	void updateToTwoHundredRTP();

	void updateToGuaranteedBonusTrigger();

	void updateToLowVolatility();

	// Back to the default version
	void revert();
}
