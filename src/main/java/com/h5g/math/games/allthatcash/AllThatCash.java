/*
 * Runs a single-spin slot engine that turns reel stops and per-reel region replacements into a
 * visible window and pays jackpot or digit-built cash wins along paylines. initializeEngine must
 * run first: it converts raw stop-weight tables into cumulative per-set arrays and packs the two
 * regions' schemas and weights into indexed collections. Each doSpin resets the active weights to
 * the defaults, applies any requested version, picks or takes replacements, selects stops,
 * substitutes regions into the window and scores the played lines. The DynamicGamePlay hooks only
 * swap which cumulative weight table the next stop draw reads.
 */
package com.h5g.math.games.allthatcash;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.dynamicgameplay.DynamicGamePlay;
import com.h5g.math.util.beans.dynamicgameplay.VersionConfig;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

public class AllThatCash extends SlotEngine implements DynamicGamePlay{

	// ---- Base Game Parameters
	
	// Region Replacement Data
	
	private byte[][] schemasR1;
    /**
     * Schema table for the second replacement region; it is paired by position with
     * schemaWeightsR2 when a replacement is drawn.
     */
    private byte[][] schemasR2;
    /**
     * Draw weights for the first region's schemas, handed to the random replacement pick alongside
     * schemasR1.
     */
    private ArrayList<Integer> schemaWeightsR1;
    private ArrayList<Integer> schemaWeightsR2;
    
    // Weights for choosing stop positions for reels
    private int[][] stopWeights;

    /**
     * Optional alternate stop-weight table, laid out like stopWeights; when null the engine has no
     * version-1 weights and updateToTwoHundredRTP does nothing.
     */
    private int[][] version1StopWeights;
    
    // Values on reels that drive game operation
    private int dollarSignSymbol;
    /**
     * Symbol that, when a line starts with it, pays jackpotAward times the bet multiplier.
     */
    private int jackpotSymbol;

    // Prize that is awarded for hitting the Jackpot
    private int jackpotAward;

    // The number of replacement regions per reel
    private int numberOfReplacementRegionsPerReel;

    // The index of the region that is replaced first
    private int startingRegionIndex;

    // The reel that dictates the stop weights used on the current spin
    private int relevantSchemaReel;
    
    // Indices for which stop weights set to use depending on the replacement on the relevant schema reel
    private int standardStopWeightsSet;
    /**
     * Weight-set index used when the relevant reel's first region replacement is nonzero;
     * standardStopWeightsSet is used when it is zero.
     */
    private int alternateStopWeightsSet;



    // ---- Dynamic Game Plays Parameters
    
    private int[][][] weightedReelStops;
    /**
     * Schemas indexed by region, filled from schemasR1 and schemasR2 in initializeEngine.
     */
    private byte[][][] schemas;
    /**
     * Schema weights indexed by region, kept in the same order as schemas.
     */
    private ArrayList<ArrayList<Integer>> schemaWeights;
    
    /**
     * Cumulative weights built from stopWeights, kept so revert can restore them after a version
     * switch.
     */
    private int[][][] defaultWeightedReelStops;
    /**
     * Cumulative weights from version1StopWeights; stays null when no version-1 table was
     * supplied.
     */
    private int[][][] version1WeightedReelStops;


	@Override
	public void initializeEngine() {
        // Set up default reel weights
		defaultWeightedReelStops = generateWeightedReelStops(getStopWeights());
		// Spins read weightedReelStops, so it starts out sharing the default table.
		weightedReelStops = defaultWeightedReelStops;
		  
		if(getVersion1StopWeights() != null) {
			// Built only when the optional version-1 table exists, so later switches can test for
			// null instead of rebuilding.
			version1WeightedReelStops = generateWeightedReelStops(getVersion1StopWeights());
		}
		
		// Region replacement data
		schemas = new byte[getNumberOfReplacementRegionsPerReel()][][];
		// Only slots 0 and 1 are filled, so the region count must be at least two or this store
		// goes out of bounds.
		schemas[0] = getSchemasR1();
		schemas[1] = getSchemasR2();
		
		schemaWeights = new ArrayList<ArrayList<Integer>>(getNumberOfReplacementRegionsPerReel());
		schemaWeights.add(0, getSchemaWeightsR1());
		schemaWeights.add(1, getSchemaWeightsR2());
	}

	@Override
	public void updateToTwoHundredRTP() {
		// Without version-1 weights the call leaves whatever table is active in place.
		if (version1WeightedReelStops != null) {
			  setWeightedReelStops(getVersion1WeightedReelStops());
		}
	}

	@Override
	public void updateToGuaranteedBonusTrigger() {
		revert();
	}

	@Override
	public void updateToLowVolatility() {
		revert();
	}

	@Override
	public void revert() {
		// Points the active table back at the defaults; it replaces the reference and builds no
		// new table.
		setWeightedReelStops(getDefaultWeightedReelStops());
	}
	
	//---------------------------- Utility functions
	 private int[][][] generateWeightedReelStops(int[][] inStopWeights) {
		// The result is indexed [weight set][reel][stop], and the set count is the column count of
		// the input.
		int[][][] tempWeightedReelStops = new int[inStopWeights[0].length][getNumberOfReels()][];
		int i;
		int j;
		int k;

		for (i = 0; i < tempWeightedReelStops.length; i++) {
			// k restarts for each weight set but keeps running across reels, because input rows
			// list every stop of reel 0, then reel 1, and so on, so the row count must equal the
			// total of all strip lengths.
			k = 0;
			for (j = 0; j < getNumberOfReels(); j++) {
		        int totalWeight;
		        int l;
		        tempWeightedReelStops[i][j] = new int[getReelStrips()[j].length];
		        totalWeight = 0;
		        l = 0;
		        while (l < getReelStrips()[j].length) {
		          totalWeight += inStopWeights[k][i];
		          // Each entry holds a running total, e.g. weights 2, 1, 4 on a three-stop reel
		          // give 2, 3, 7, so a draw below the last total maps to a stop by range.
		          tempWeightedReelStops[i][j][l] = totalWeight;
		          l++;
		          k++;
		        }
			} 
		} 
		return tempWeightedReelStops;
	}
	
	@Override
	 public EngineResponse doSpin(EngineRequest inputParameters) {
		EngineResponse returnValue;
	    SpinRecord intermediateSpinRecord;
	    byte[][] visibleWindow;
	    int i;
	    int j;
	    byte[] replacement;
	    int[] stops;
	    
	    
	    returnValue = new EngineResponse();

	    //  Revert to default before running.
	    revert();
	    
	    // Switch to the requested game play version before the spin, if there is any
	    if (inputParameters.getVersionConfig() != null) {
	    	// This runs after revert so that a version chosen for an earlier spin never carries
	    	// over to this one.
	    	VersionConfig.switchToTargetVersion(this, inputParameters.getVersionConfig());
	    }
	    
	    if ((inputParameters.getGaffe() == null) || (inputParameters.getGaffe().getReplacement() == null)) {
	        
			// One byte per region per reel, grouped by reel.
			replacement = new byte[getNumberOfReels()
					* getNumberOfReplacementRegionsPerReel()];

			// Create replacements on each reel.
			for (i = 0; i < getNumberOfReplacementRegionsPerReel(); i++) {

				// Pick a replacement for the current region.
				byte[] thisSchema = Replacement.randomReplacement(
						getRng(), getNumberOfReels(),
						schemas[i], schemaWeights.get(i));

				// Integrate the replacement for the current region into the
				// return array, as a byte array, one byte per reel.
				// Final replacement array will look something like the
				// following:
				//|R1R1|R2R2|R3R3|R4R4|R5R5|

				// Where each set of characters corresponds to a reel and
				// each character represents the replacement for the
				// corresponding region on that reel.
				for (j = 0; j < thisSchema.length; j++) {
					// Region i of reel j lands at regions*j + i; with two regions, reel 3's second
					// region is at index 7.
					replacement[(getNumberOfReplacementRegionsPerReel() * j) + i] = thisSchema[j];
				}
			}
	    } else {
	    	// A supplied replacement is used as given, so its length and layout must match the
	    	// generated one.
	    	replacement = inputParameters.getGaffe().getReplacement();
	    }

	    // Any gaffe fixes the stops even when it carries no replacement. Otherwise the weight set
	    // is chosen by the first region's replacement on the relevant reel: zero picks the
	    // standard set, anything else the alternate.
	    stops = (inputParameters.getGaffe() != null) ? ReelStops.gaffeBaseStops(inputParameters.getGaffe(), getReelStrips())
				: ReelStops.randomWeightedStops(getRng(), getNumberOfReels(),
				weightedReelStops[(replacement[getRelevantSchemaReel()
						* getNumberOfReplacementRegionsPerReel()] == 0) ? getStandardStopWeightsSet()
						: getAlternateStopWeightsSet()]);

	    // Create the initial visible window using stop positions and the reel strips
	    visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(),
	    		getNumberOfReels(), getNumberOfStops());

	    // Perform stop substitutions
	    Replacement.performRegionReplacement(visibleWindow,
				replacement, getNumberOfReplacementRegionsPerReel(), getStartingRegionIndex());

	    // create the spin record object
	    intermediateSpinRecord = new SpinRecord(stops, replacement);
	    // The window is attached after region replacement, so the record shows the substituted
	    // symbols.
	    intermediateSpinRecord.setVisibleWindow(visibleWindow);

	    // Only the first linesPlayed paylines are scored, and only the symbol where each line
	    // crosses reel 0 decides the kind of win.
	    for (i = 0; i < inputParameters.getBet().getLinesPlayed(); i++) {
	        // A jackpot start is checked first, so the dollar-sign branch runs only when reel 0 is
	        // not the jackpot symbol.
	        if (visibleWindow[0][getPaylines()[i][0]] == getJackpotSymbol()) {
	          ArrayList<int[]> winningStopList;
	          ScatterOutcome intermediateOutcome;
	          winningStopList = new ArrayList<int[]>();
	          for (j = 0; j < getNumberOfReels(); j++) {
	            winningStopList.add(new int[]
	              {
	                j, getPaylines()[i][j]
	              });
	          }

	          intermediateOutcome = new ScatterOutcome(getJackpotSymbol(),
	        		  winningStopList.size(), winningStopList);
	          // The fixed award scales by the bet multiplier, and every reel on the line is listed
	          // as winning.
	          intermediateOutcome.setCreditsValue(getJackpotAward() * inputParameters.getBet().getMultiplierAsLong());
	          intermediateSpinRecord.addOutcome(intermediateOutcome);

	        } 
	        else if (visibleWindow[0][getPaylines()[i][0]] == getDollarSignSymbol()) {
	        	ArrayList<int[]> winningStopList;
	        	ScatterOutcome intermediateOutcome;
	        	long cashValue;
	        	
	        	cashValue = 0;
	        	winningStopList = new ArrayList<int[]>();
	        	for (j = 1; j < getNumberOfReels(); j++) {
	        		// Each reel after the dollar sign is one decimal digit of the cash value
	        		cashValue += visibleWindow[j][getPaylines()[i][j]] * Math.pow(10.0, getNumberOfReels() - j - 1);

	        		winningStopList.add(new int[]
	        				{
	        					j, getPaylines()[i][j]
	        				});
	        	}

	        	// A line whose digits are all zero adds no outcome, even though reel 0 showed the
	        	// dollar sign.
	        	if (cashValue > 0) {
	        		intermediateOutcome = new ScatterOutcome(getDollarSignSymbol(),
	        				winningStopList.size(), winningStopList);
	        		// The digit value is credits per multiplier unit, so it is scaled by the bet
	        		// multiplier just as the jackpot is.
	        		intermediateOutcome.setCreditsValue(cashValue * inputParameters.getBet().getMultiplierAsLong());
	        		intermediateSpinRecord.addOutcome(intermediateOutcome);
	        	}
	       }
	     } 
	    // The response always carries exactly one spin record, with or without outcomes.
	    returnValue.addSpin(intermediateSpinRecord);

	    return returnValue;
	 }

	//----------------------------------- Getter and setter functions
	
	public byte[][] getSchemasR1() {
		return schemasR1;
	}

	public byte[][] getSchemasR2() {
		return schemasR2;
	}

	public ArrayList<Integer> getSchemaWeightsR1() {
		return schemaWeightsR1;
	}

	public ArrayList<Integer> getSchemaWeightsR2() {
		return schemaWeightsR2;
	}

	public int[][] getStopWeights() {
		return stopWeights;
	}

	public int getDollarSignSymbol() {
		return dollarSignSymbol;
	}

	public int getJackpotSymbol() {
		return jackpotSymbol;
	}

	public int getJackpotAward() {
		return jackpotAward;
	}

	/**
	 * This count sets the replacement array's stride and the sizes of the schemas and
	 * schemaWeights containers.
	 */
	public int getNumberOfReplacementRegionsPerReel() {
		return numberOfReplacementRegionsPerReel;
	}

	public int getStartingRegionIndex() {
		return startingRegionIndex;
	}

	/**
	 * This reel's first replacement byte decides the weight set used for random stops.
	 */
	public int getRelevantSchemaReel() {
		return relevantSchemaReel;
	}

	public int getStandardStopWeightsSet() {
		return standardStopWeightsSet;
	}

	public int getAlternateStopWeightsSet() {
		return alternateStopWeightsSet;
	}

	public int[][] getVersion1StopWeights() {
		return version1StopWeights;
	}

	public int[][][] getWeightedReelStops() {
		return weightedReelStops;
	}

	public byte[][][] getSchemas() {
		return schemas;
	}

	public ArrayList<ArrayList<Integer>> getSchemaWeights() {
		return schemaWeights;
	}

	public int[][][] getDefaultWeightedReelStops() {
		return defaultWeightedReelStops;
	}

	public int[][][] getVersion1WeightedReelStops() {
		return version1WeightedReelStops;
	}

	public void setSchemasR1(byte[][] schemasR1) {
		this.schemasR1 = schemasR1;
	}

	public void setSchemasR2(byte[][] schemasR2) {
		this.schemasR2 = schemasR2;
	}

	public void setSchemaWeightsR1(ArrayList<Integer> schemaWeightsR1) {
		this.schemaWeightsR1 = schemaWeightsR1;
	}

	public void setSchemaWeightsR2(ArrayList<Integer> schemaWeightsR2) {
		this.schemaWeightsR2 = schemaWeightsR2;
	}

	public void setStopWeights(int[][] stopWeights) {
		this.stopWeights = stopWeights;
	}

	public void setDollarSignSymbol(int dollarSignSymbol) {
		this.dollarSignSymbol = dollarSignSymbol;
	}

	public void setJackpotSymbol(int jackpotSymbol) {
		this.jackpotSymbol = jackpotSymbol;
	}

	public void setJackpotAward(int jackpotAward) {
		this.jackpotAward = jackpotAward;
	}

	public void setNumberOfReplacementRegionsPerReel(
			int numberOfReplacementRegionsPerReel) {
		this.numberOfReplacementRegionsPerReel = numberOfReplacementRegionsPerReel;
	}

	public void setStartingRegionIndex(int startingRegionIndex) {
		this.startingRegionIndex = startingRegionIndex;
	}

	public void setRelevantSchemaReel(int relevantSchemaReel) {
		this.relevantSchemaReel = relevantSchemaReel;
	}

	public void setStandardStopWeightsSet(int standardStopWeightsSet) {
		this.standardStopWeightsSet = standardStopWeightsSet;
	}

	public void setAlternateStopWeightsSet(int alternateStopWeightsSet) {
		this.alternateStopWeightsSet = alternateStopWeightsSet;
	}

	public void setVersion1StopWeights(int[][] version1StopWeights) {
		this.version1StopWeights = version1StopWeights;
	}

	/**
	 * The DynamicGamePlay hooks switch versions through this setter, and the next doSpin draws
	 * stops from the table it sets.
	 */
	public void setWeightedReelStops(int[][][] weightedReelStops) {
		this.weightedReelStops = weightedReelStops;
	}

	public void setSchemas(byte[][][] schemas) {
		this.schemas = schemas;
	}

	public void setSchemaWeights(ArrayList<ArrayList<Integer>> schemaWeights) {
		this.schemaWeights = schemaWeights;
	}

	/**
	 * revert restores whatever reference is set here, so replacing it changes the baseline every
	 * spin starts from.
	 */
	public void setDefaultWeightedReelStops(int[][][] defaultWeightedReelStops) {
		this.defaultWeightedReelStops = defaultWeightedReelStops;
	}

	/**
	 * A non-null value here lets updateToTwoHundredRTP switch tables even without
	 * version1StopWeights.
	 */
	public void setVersion1WeightedReelStops(int[][][] version1WeightedReelStops) {
		this.version1WeightedReelStops = version1WeightedReelStops;
	}
}
