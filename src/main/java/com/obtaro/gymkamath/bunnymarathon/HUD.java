package com.obtaro.gymkamath.bunnymarathon;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the score, best score and lives for a run. Only the best score is saved.
 */
public class HUD {
	
	private static final String PREFERENCE_NAME = "MarathonBunnyPuzzle";
	/**
	 * Preference key of the best score
	 */
	private static final String BEST_SCORE = "BunnyPuzzleBest";
	private long score = 0;
	private long best = 0;
	/**
	 * We just save the best score when it is beat the highest result
	 */
	private boolean isBest = false;
	/**
	 * A run starts with 3 lives.
	 */
	private int mLive = 3;

	private Context mContext;

	private SharedPreferences preferences;

	public HUD(Context pContext) {
		score = 0;
		mContext = pContext;
		preferences = mContext.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		best = preferences.getLong(BEST_SCORE, 0);
	}

	public void saveToPreference() {
		if (isBest) {
			// Save just the best value
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong(BEST_SCORE, best);

			// Writes the best score synchronously before returning.
			editor.commit();

		}
	}

	public void plusScore(long plus) {

		score += plus;
		// Uses >= so that matching the best also counts. With a stored best of 0, the first points
		// always mark a new best.
		if (score >= best) {
			best = score;
			isBest = true;
		}

	}

	public long getBest() {
		return best;
	}

	public long getScore() {
		return score;
	}

	/**
	 * Starts a new run with 3 lives. The best score is left as it is, and a best beaten earlier is
	 * still saved.
	 */
	public void reset() {
		score = 0;
		mLive = 3;
	}

	public void setLive(int pLive) {
		mLive = pLive;
	}

	public int getLive() {
		return mLive;
	}

}
