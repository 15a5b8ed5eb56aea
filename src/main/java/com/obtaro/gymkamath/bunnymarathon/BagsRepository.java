/*
 * Coordinates five static bag slots and one shared question, launching the bags one at a time on a
 * repeating timer. The static bags must be assigned before any method here runs. createQuestion
 * takes a question from MathFactory, parks every bag and labels them from mAnswers[0..4]. start
 * then resets the clock, and onManagedUpdate, called each frame by the owner, launches each bag
 * inside its window.
 */
package com.obtaro.gymkamath.bunnymarathon;

import com.obtaro.util.MathFactory;
import com.obtaro.util.Question;

public class BagsRepository {
	/**
	 * Seconds between successive bag launches, so one full cycle of five bags lasts 35 seconds.
	 */
	private static final float TIME_STEP = 7;

	public static AnswerBag bag1, bag2, bag3, bag4, bag5;
	public static Question currentQuestion;
	private MathFactory mathFactory;

	/**
	 * Static, so every instance shares one clock and one running flag.
	 */
	private static float time = 0;
	private static boolean isRunning = false;

	public BagsRepository(int pOperator, int pRange) {
		super();
		mathFactory = new MathFactory(pOperator, pRange);
	}

	public void createQuestion() {
		isRunning = false;
		currentQuestion = mathFactory.createQuestion();
		stop();
		// Requires mAnswers to hold at least five entries, one per bag.
		bag1.setText(currentQuestion.mAnswers[0]);
		bag1.setCurrentTileIndex(AnswerBag.STATE_BAG);
		bag2.setText(currentQuestion.mAnswers[1]);
		bag2.setCurrentTileIndex(AnswerBag.STATE_BAG);
		bag3.setText(currentQuestion.mAnswers[2]);
		bag3.setCurrentTileIndex(AnswerBag.STATE_BAG);
		bag4.setText(currentQuestion.mAnswers[3]);
		bag4.setCurrentTileIndex(AnswerBag.STATE_BAG);
		bag5.setText(currentQuestion.mAnswers[4]);
		bag5.setCurrentTileIndex(AnswerBag.STATE_BAG);
	}

	public static void stop() {
		isRunning = false;
		bag1.stop();
		bag2.stop();
		bag3.stop();
		bag4.stop();
		bag5.stop();
	}

	public static void start() {
		isRunning = true;
		time = 0;
	}

	public static boolean isRunning() {
		return isRunning;
	}

	public static void pause() {
		isRunning = false;

		bag1.pause();
		bag2.pause();
		bag3.pause();
		bag4.pause();
		bag5.pause();
	}

	public static void onManagedUpdate(float pSecondsElapsed) {
		if (isRunning) {
			// clamp long frames so no launch window is skipped
			if (pSecondsElapsed >= 1f) {
				pSecondsElapsed = 0.99f;
			}

			// Bag k (counting from 0) launches when time is in [7k, 7k+1] and it is not already
			// moving; the else-if chain launches at most one bag per frame. For example, time 7.3
			// launches bag2.
			if (time >= 0 && time <= 1 && !bag1.isMoving()) {
				bag1.move();
			} else if (time >= TIME_STEP * 1 && time <= TIME_STEP * 1 + 1 && !bag2.isMoving()) {
				bag2.move();
			} else if (time >= TIME_STEP * 2 && time <= TIME_STEP * 2 + 1 && !bag3.isMoving()) {
				bag3.move();
			} else if (time >= TIME_STEP * 3 && time <= TIME_STEP * 3 + 1 && !bag4.isMoving()) {
				bag4.move();
			} else if (time >= TIME_STEP * 4 && time <= TIME_STEP * 4 + 1 && !bag5.isMoving()) {
				bag5.move();
			} else if (time >= TIME_STEP * 5) {
				// Reset
				time = 0;
			}

			// The clock advances after the checks, so the first frame after start sees time 0 and
			// launches bag1 at once.
			time += pSecondsElapsed;
		}
	}
}
