/*
 * Plain JUnit checks of rules: MathFactory's questions for each operator and range, the
 * auto-increasing range, the random operator, Insector's rectangle test and LiveBar's hearts. The
 * check helper parses a question's text, works out the answer itself from the operands and sign,
 * and compares it with the five shown answers and mCorrectID. Questions are random, so each case
 * draws many of them.
 */
package com.obtaro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.obtaro.gymkamath.config.Resource;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class RulesTest {
	private static final Pattern QUESTION = Pattern.compile("Question: (\\d+) (.) (\\d+) = \\? ");

	/** Checks the question's operands against pLow..pHigh and its five answers; gives the operands. */
	private static int[] check(Question pQuestion, char pSign, int pLow, int pHigh) {
		Matcher matcher = QUESTION.matcher(pQuestion.mQuestion);
		assertTrue(pQuestion.mQuestion, matcher.matches());
		assertEquals(pSign, matcher.group(2).charAt(0));
		int a = Integer.parseInt(matcher.group(1));
		int b = Integer.parseInt(matcher.group(3));
		// Operand a must lie in the range, and for division it must also be above 0.
		assertTrue(pQuestion.mQuestion, a >= pLow && a <= pHigh && (a > 0 || pSign != '/'));
		int answer;
		switch (pSign) {
		case '+':
			answer = a + b;
			break;
		case '-':
			answer = a - b;
			// Subtraction also needs b in range and a result of 0 or more.
			assertTrue(pQuestion.mQuestion, b >= pLow && answer >= 0);
			break;
		case '*':
			answer = a * b;
			break;
		default:
			// Division must be exact; b is not checked against the range.
			assertEquals(pQuestion.mQuestion, 0, a % b);
			answer = a / b;
		}
		if (pSign != '/') {
			assertTrue(pQuestion.mQuestion, b >= pLow && b <= pHigh);
		}
		// mCorrectID is 1-based. Every other answer must differ from the right one, be 0 or more
		// and lie within 10 of it: for 7, any of 0 to 17 but 7.
		assertTrue(pQuestion.mCorrectID >= 1 && pQuestion.mCorrectID <= 5);
		for (int i = 0; i < 5; i++) {
			int shown = Integer.parseInt(pQuestion.mAnswers[i]);
			if (i == pQuestion.mCorrectID - 1) {
				assertEquals(answer, shown);
			} else {
				assertNotEquals(answer, shown);
				assertTrue(shown >= 0 && Math.abs(shown - answer) <= 10);
			}
		}
		return new int[] { a, b };
	}

	@Test
	public void eachOperatorAndRangeGivesExactQuestionsWithTheRightAnswerAtMCorrectID() {
		// Range index r uses bounds ranges[r]; operator index o uses the sign signs[o].
		int[][] ranges = { { 0, 10 }, { 10, 20 }, { 20, 50 }, { 50, 100 } };
		char[] signs = { '+', '-', '*', '/' };
		for (int range = 0; range < ranges.length; range++) {
			for (int operator = 0; operator < signs.length; operator++) {
				MathFactory factory = new MathFactory(operator, range);
				for (int i = 0; i < 40; i++) {
					check(factory.createQuestion(), signs[operator], ranges[range][0], ranges[range][1]);
				}
			}
		}
	}

	@Test
	public void aFactoryKeepsItsRangeWhenAnotherIsBuilt() {
		// The second factory, with range 50 to 100, is built and dropped; the first must still
		// draw operands from 0 to 10.
		MathFactory factory = new MathFactory(MathFactory.OPERATOR_PLUS, MathFactory.RANGE_0_TO_10);
		new MathFactory(MathFactory.OPERATOR_PLUS, MathFactory.RANGE_50_TO_100);
		for (int i = 0; i < 40; i++) {
			check(factory.createQuestion(), '+', 0, 10);
		}
	}

	@Test
	public void autoIncreaseStartsAtFiveToTenAndRisesEveryFiveQuestions() {
		MathFactory factory = new MathFactory(MathFactory.OPERATOR_PLUS, MathFactory.RANGE_AUTO_INCREASE);
		for (int i = 0; i < 15; i++) {
			// Questions 0 to 4 use 5..10, 5 to 9 use 10..15, 10 to 14 use 15..20.
			int low = 5 + 5 * (i / 5);
			check(factory.createQuestion(), '+', low, low + 5);
		}
	}

	@Test
	public void randomizeAsksAllFourOperators() {
		MathFactory factory = new MathFactory(MathFactory.OPERATOR_RAND, MathFactory.RANGE_0_TO_10);
		String signs = "";
		for (int i = 0; i < 200; i++) {
			// Word 2 of "Question: a + b = ? " is the sign; each new sign is kept once, so four
			// kept means all four appeared.
			String sign = factory.createQuestion().mQuestion.split(" ")[2];
			signs += signs.contains(sign) ? "" : sign;
		}
		assertEquals(4, signs.length());
	}

	@Test
	public void rectanglesThatTouchIntersectAndOnesApartDoNot() {
		// Reading each Rect as x, y, width and height, edges that meet exactly, at 10 or at 0,
		// intersect, while a gap of 0.5 or 1 does not.
		Rect rect = new Rect(0, 0, 10, 10);
		assertTrue(Insector.intersectRectangles(rect, new Rect(10, 10, 5, 5)));
		assertTrue(Insector.intersectRectangles(new Rect(-5, -5, 5, 5), rect));
		assertFalse(Insector.intersectRectangles(rect, new Rect(10.5f, 0, 5, 5)));
		assertFalse(Insector.intersectRectangles(new Rect(-6, 0, 5, 5), rect));
		assertFalse(Insector.intersectRectangles(rect, new Rect(0, 10.5f, 5, 5)));
		assertFalse(Insector.intersectRectangles(new Rect(0, -6, 5, 5), rect));
	}

	@Test
	public void theLiveBarShowsZeroToThreeHeartsAndIgnoresOtherCounts() {
		// A 32 by 32 region is set as the heart before the bar is built. setLive(4) and
		// setLive(-1) leave the two hearts that setLive(2) showed, and 0 hides the first one.
		Resource.heartRegion = new TextureRegion(null, 0, 0, 32, 32);
		LiveBar bar = new LiveBar(0, 0);
		bar.setLive(2);
		bar.setLive(4);
		bar.setLive(-1);
		int shown = 0;
		for (Entity heart : bar.getChildren()) {
			shown += heart.isVisible() ? 1 : 0;
		}
		assertEquals(2, shown);
		bar.setLive(0);
		assertFalse(bar.getChildren().get(0).isVisible());
	}
}
