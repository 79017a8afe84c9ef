/*
 * Tests the engine on a tiny game whose weights leave each random draw only one possible result,
 * so stops, replacement and wins can be asserted exactly. Helpers build the game, one-stop weight
 * tables and gaffes, and play spins at multiplier 3.
 */
package com.h5g.math.games.allthatcash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.dynamicgameplay.VersionConfig;
import com.h5g.math.util.beans.outcome.ScatterOutcome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

// A 3-reel, 2-row game: 10 dollar sign, 11 jackpot, 12 and 13 the two regions, 0-9 digits.
public class AllThatCashTest {

	/**
	 * relevantR1Byte becomes the first byte of the only R1 schema that can be drawn; the tests use
	 * 0 and 5 to steer which stop weight set a random spin uses.
	 */
	private static AllThatCash game(int[][] stopWeights, int[][] version1StopWeights, int relevantR1Byte) {
		AllThatCash game = new AllThatCash();
		game.setNumberOfReels(3);
		game.setNumberOfStops(2);
		game.setReelStrips(new byte[][] {{10, 11, 12}, {4, 13, 0}, {5, 12, 0}});
		game.setPaylines(new int[][] {{0, 0, 0}, {1, 1, 1}});
		game.setDollarSignSymbol(10);
		game.setJackpotSymbol(11);
		game.setJackpotAward(100);
		game.setNumberOfReplacementRegionsPerReel(2);
		game.setStartingRegionIndex(12);
		// The first schema of each region has weight 0 and so is never drawn
		game.setSchemasR1(new byte[][] {{9, 9, 9}, {(byte) relevantR1Byte, 7, 8}});
		game.setSchemaWeightsR1(new ArrayList<>(List.of(0, 1)));
		game.setSchemasR2(new byte[][] {{9, 9, 9}, {1, 2, 3}});
		game.setSchemaWeightsR2(new ArrayList<>(List.of(0, 1)));
		game.setStandardStopWeightsSet(0);
		game.setAlternateStopWeightsSet(1);
		game.setStopWeights(stopWeights);
		game.setVersion1StopWeights(version1StopWeights);
		game.setRng(new Random(7));
		game.initializeEngine();
		return game;
	}

	// Weight 1 on one stop of every reel: set 0 on standardStop, set 1 on alternateStop
	private static int[][] onlyStop(int standardStop, int alternateStop) {
		// Nine rows, three stops on each of three reels in turn; row % 3 is the stop on its reel,
		// e.g. row 4 is reel 1, stop 1.
		int[][] rows = new int[9][];
		for (int row = 0; row < 9; row++) {
			rows[row] = new int[] {row % 3 == standardStop ? 1 : 0, row % 3 == alternateStop ? 1 : 0};
		}
		return rows;
	}

	private static SpinRecord spin(AllThatCash game, Gaffe gaffe, VersionConfig version, int linesPlayed) {
		Bet bet = new Bet();
		bet.setLinesPlayed(linesPlayed);
		bet.setMultiplier(3);
		EngineRequest request = new EngineRequest();
		request.setBet(bet);
		request.setGaffe(gaffe);
		request.setVersionConfig(version);
		return game.doSpin(request).getSpins().get(0);
	}

	private static Gaffe gaffe(int[] stops, byte[] replacement) {
		Gaffe gaffe = new Gaffe();
		gaffe.setBaseStops(stops);
		gaffe.setReplacement(replacement);
		return gaffe;
	}

	private static String wins(SpinRecord record) {
		StringBuilder wins = new StringBuilder();
		for (ScatterOutcome outcome : record.getOutcomes()) {
			wins.append(outcome.getSymbol()).append('=').append(outcome.getCreditsValue()).append(' ');
		}
		return wins.toString().trim();
	}

	@Test
	public void initializeBuildsRunningTotalsContinuingAcrossReels() {
		int[][] weights = {{2, 0}, {0, 0}, {3, 0}, {1, 0}, {1, 0}, {1, 0}, {0, 0}, {0, 0}, {4, 1}};
		AllThatCash game = game(weights, null, 0);
		// Each reel's totals restart from zero: rows 0-2 give 2, 2+0 and 2+0+3 for reel 0, and
		// rows 3-5 start again at 1.
		assertArrayEquals(new int[] {2, 2, 5}, game.getDefaultWeightedReelStops()[0][0]);
		assertArrayEquals(new int[] {1, 2, 3}, game.getDefaultWeightedReelStops()[0][1]);
		assertArrayEquals(new int[] {0, 0, 4}, game.getDefaultWeightedReelStops()[0][2]);
		assertArrayEquals(new int[] {0, 0, 1}, game.getDefaultWeightedReelStops()[1][2]);
	}

	@Test
	public void randomSpinDrawsSchemasAndPicksWeightSetFromRelevantReel() {
		SpinRecord standard = spin(game(onlyStop(1, 2), null, 0), null, null, 2);
		// R1 schema {0,7,8} and R2 schema {1,2,3} interleave as R1, R2 for each reel: reel 0 gets
		// 0 and 1, reel 1 gets 7 and 2.
		assertArrayEquals(new byte[] {0, 1, 7, 2, 8, 3}, standard.getReplacement());
		assertArrayEquals(new int[] {1, 1, 1}, standard.getStops());

		// With 5 instead of 0 as the R1 schema's first byte, the stops come from set 1, stop 2 on
		// each reel.
		SpinRecord alternate = spin(game(onlyStop(1, 2), null, 5), null, null, 2);
		assertArrayEquals(new int[] {2, 2, 2}, alternate.getStops());
	}

	@Test
	public void gaffedSpinPaysPlayedLines() {
		AllThatCash game = game(onlyStop(0, 0), null, 0);
		byte[] replacement = {0, 0, 0, 4, 7, 0};

		SpinRecord both = spin(game, gaffe(new int[] {0, 1, 1}, replacement), null, 2);
		assertArrayEquals(new int[] {0, 1, 1}, both.getStops());
		// Reel 1's 13 is region 1 and takes replacement[1*2+1] = 4; reel 2's 12 is region 0 and
		// takes replacement[2*2+0] = 7.
		assertArrayEquals(new byte[][] {{10, 11}, {4, 0}, {7, 0}}, both.getVisibleWindow());
		assertEquals("10=141 11=300", wins(both));
		assertEquals(2, both.getOutcomes().get(0).getWinningStops().size());

		assertEquals("10=141", wins(spin(game, gaffe(new int[] {0, 1, 1}, replacement), null, 1)));
		// Dollar sign followed by 0, 0
		assertEquals("", wins(spin(game, gaffe(new int[] {0, 2, 2}, replacement), null, 1)));
	}

	@Test
	public void gaffeWithoutReplacementUsesItsStopsAndDrawnSchemas() {
		SpinRecord record = spin(game(onlyStop(0, 0), null, 0), gaffe(new int[] {3, 4, 7}, null), null, 1);
		// Gaffe stops wrap round the three-stop strips: 3, 4 and 7 become 0, 1 and 1.
		assertArrayEquals(new int[] {0, 1, 1}, record.getStops());
		assertArrayEquals(new byte[] {0, 1, 7, 2, 8, 3}, record.getReplacement());
		assertEquals("10=84", wins(record));
	}

	@Test
	public void versionsSwitchWeightsForOneRequestOnly() {
		AllThatCash game = game(onlyStop(0, 0), onlyStop(2, 2), 0);
		// TWO_HUNDRED_RTP takes its stops from the version-1 weights, stop 2 on each reel.
		assertArrayEquals(new int[] {2, 2, 2}, spin(game, null, VersionConfig.TWO_HUNDRED_RTP, 1).getStops());
		// The next request, with no version, is back on the default weights.
		assertArrayEquals(new int[] {0, 0, 0}, spin(game, null, null, 1).getStops());
		// These two versions leave the stop weights unchanged in this game.
		assertArrayEquals(new int[] {0, 0, 0},
				spin(game, null, VersionConfig.GUARANTEED_BONUS_TRIGGER, 1).getStops());
		assertArrayEquals(new int[] {0, 0, 0}, spin(game, null, VersionConfig.LOW_VOLATILITY, 1).getStops());

		// Without version-1 weights, TWO_HUNDRED_RTP still lands on the default stops.
		AllThatCash noVersion1 = game(onlyStop(0, 0), null, 0);
		assertArrayEquals(new int[] {0, 0, 0},
				spin(noVersion1, null, VersionConfig.TWO_HUNDRED_RTP, 1).getStops());
	}
}
