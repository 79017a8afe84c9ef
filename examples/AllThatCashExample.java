// Does the part of the game server that loads engines, which is not in this project: sets up a
// small sample game, then plays spins from the command line.
// Arguments: spins linesPlayed multiplier [version [gaffeStops [gaffeReplacement]]]
// e.g. 5 3 2, or 1 3 2 TWO_HUNDRED_RTP 0,3,1,2 10,11,1,0,2,0,3,0

import com.h5g.math.EngineRequest;
import com.h5g.math.games.allthatcash.AllThatCash;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.dynamicgameplay.VersionConfig;
import com.h5g.math.util.beans.outcome.ScatterOutcome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sets up the engine the way a host would, with setters first and initializeEngine() last, then
 * plays each spin with the same request.
 */
public class AllThatCashExample {

	// Symbols 0-9 are digits, 10 the dollar sign, 11 the jackpot, 12 and 13 the regions
	static final byte[][] STRIPS = {
		{10, 3, 12, 11, 5, 13, 10, 7},
		{1, 12, 4, 0, 13, 7},
		{2, 13, 9, 12, 0, 5},
		{12, 3, 0, 8, 13, 6}};

	public static void main(String[] args) {
		AllThatCash game = new AllThatCash();
		game.setNumberOfReels(4);
		game.setNumberOfStops(3);
		game.setReelStrips(STRIPS);
		game.setPaylines(new int[][] {{0, 0, 0, 0}, {1, 1, 1, 1}, {2, 2, 2, 2}});
		game.setDollarSignSymbol(10);
		game.setJackpotSymbol(11);
		game.setJackpotAward(500);
		game.setNumberOfReplacementRegionsPerReel(2);
		game.setStartingRegionIndex(12);
		game.setSchemasR1(new byte[][] {{0, 1, 2, 3}, {10, 5, 0, 0}, {11, 9, 9, 9}});
		game.setSchemaWeightsR1(new ArrayList<>(List.of(6, 3, 1)));
		game.setSchemasR2(new byte[][] {{0, 0, 0, 0}, {7, 7, 7, 7}});
		game.setSchemaWeightsR2(new ArrayList<>(List.of(5, 5)));
		game.setRelevantSchemaReel(0);
		game.setStandardStopWeightsSet(0);
		game.setAlternateStopWeightsSet(1);
		// Makes 26 rows, one for each stop of the 8+6+6+6 strips. Column 0 is weight set 0 and
		// column 1 is set 1, matching the set indexes given on the next lines.
		game.setStopWeights(stopWeights(3));
		// In the tests, a TWO_HUNDRED_RTP request lands with these weights for that one request.
		game.setVersion1StopWeights(stopWeights(9));
		game.initializeEngine();

		Bet bet = new Bet();
		// Fewer than three arguments fails here or on the next line, before any spin.
		bet.setLinesPlayed(Integer.parseInt(args[1]));
		bet.setMultiplier(Long.parseLong(args[2]));
		EngineRequest request = new EngineRequest();
		request.setBet(bet);
		if (args.length > 3) {
			// valueOf matches the exact constant name and throws IllegalArgumentException for any
			// other text.
			request.setVersionConfig(VersionConfig.valueOf(args[3]));
		}
		if (args.length > 4) {
			Gaffe gaffe = new Gaffe();
			// Stops are wrapped round each strip, so 9 on the 8-stop first reel lands on stop 1.
			gaffe.setBaseStops(Arrays.stream(args[4].split(",")).mapToInt(Integer::parseInt).toArray());
			if (args.length > 5) {
				// Two entries for each reel, in the order reel 0 region 12, reel 0 region 13, reel
				// 1 region 12, and so on. Byte.parseByte rejects values outside -128..127.
				String[] parts = args[5].split(",");
				byte[] replacement = new byte[parts.length];
				for (int i = 0; i < parts.length; i++) {
					replacement[i] = Byte.parseByte(parts[i]);
				}
				gaffe.setReplacement(replacement);
			}
			request.setGaffe(gaffe);
		}

		for (int spin = 0; spin < Integer.parseInt(args[0]); spin++) {
			// Only the first spin of the response is read.
			SpinRecord record = game.doSpin(request).getSpins().get(0);
			System.out.println("spin " + (spin + 1) + ": stops " + Arrays.toString(record.getStops())
					+ " replacement " + Arrays.toString(record.getReplacement()));
			for (byte[] reel : record.getVisibleWindow()) {
				System.out.println("  reel " + Arrays.toString(reel));
			}
			long total = 0;
			for (ScatterOutcome outcome : record.getOutcomes()) {
				System.out.println("  win: symbol " + outcome.getSymbol() + " pays " + outcome.getCreditsValue());
				total += outcome.getCreditsValue();
			}
			System.out.println("  total " + total);
		}
	}

	// One row a stop through all reels: set 0 weighs every stop 1, set 1 weighs dollar signs up
	static int[][] stopWeights(int dollarWeight) {
		List<int[]> rows = new ArrayList<>();
		for (byte[] strip : STRIPS) {
			for (byte symbol : strip) {
				// 10 must stay the dollar sign symbol set above, or the weighting moves to another
				// symbol.
				rows.add(new int[] {1, symbol == 10 ? dollarWeight : 1});
			}
		}
		return rows.toArray(new int[0][]);
	}
}
