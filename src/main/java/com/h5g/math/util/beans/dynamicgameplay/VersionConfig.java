/*
 * Names the play versions a request can ask for, and maps each one onto the matching
 * DynamicGamePlay update.
 */
package com.h5g.math.util.beans.dynamicgameplay;

// The game play version a request asks for
public enum VersionConfig {

	DEFAULT, TWO_HUNDRED_RTP, GUARANTEED_BONUS_TRIGGER, LOW_VOLATILITY;

	public static void switchToTargetVersion(DynamicGamePlay game, VersionConfig target) {
		switch (target) {
		case TWO_HUNDRED_RTP:
			game.updateToTwoHundredRTP();
			break;
		case GUARANTEED_BONUS_TRIGGER:
			game.updateToGuaranteedBonusTrigger();
			break;
		case LOW_VOLATILITY:
			game.updateToLowVolatility();
			break;
		// DEFAULT lands here and reverts; a null target throws before this, as any switch on a
		// null enum does.
		default:
			game.revert();
		}
	}
}
