package com.obtaro.util;

import java.util.LinkedList;
import java.util.Random;

import org.anddev.andengine.util.MathUtils;

/**
 * Builds arithmetic questions with five answer choices from one operator setting and one range
 * setting.
 */
public class MathFactory {
	//select magnitude of number
	public static final int RANGE_0_TO_20 = 0;
	public static final int RANGE_20_TO_50 = 1;
	public static final int RANGE_50_TO_100 = 2;
	public static final int RANGE_100_TO_1000 = 3;
	public static final int RANGE_AUTO_INCREASE = 4;
	
	//select operator
	public static final int OPERATOR_PLUS = 0;
	public static final int OPERATOR_MINUS = 1;
	public static final int OPERATOR_MUL = 2;
	public static final int OPERATOR_DIV = 3;
	public static final int OPERATOR_RAND = 4;

	//number of questions before the range increases when MODE is RANGE_AUTO_INCREASE
	public static final int NEXT_RANGE = 5;
	
	//string format for question
	public static final String QUESTION_FORM = "Question: %s %s %s = ? ";
	
	//randomizer
	public Random random = new Random();
	
	//construct method
	public MathFactory(int pOperator, int pRange) {
		mOperator = pOperator;
		mRange = pRange;
		
		// range is the lower bound and DIFF the span, so operands come from range to range + DIFF.
		// For example, RANGE_50_TO_100 draws from 20 to 50.
		switch (mRange) {
		case RANGE_0_TO_20:
			this.range = 0;
			DIFF = 10;
			break;
		case RANGE_20_TO_50:
			this.range = 10;
			DIFF = 10;
			break;
		case RANGE_50_TO_100:
			this.range = 20;
			DIFF = 30;
			break;
		case RANGE_100_TO_1000:
			this.range = 50;
			DIFF = 50;
			break;
		// Unknown range values also land here, but only RANGE_AUTO_INCREASE later widens the
		// range.
		default:
			this.range = 5; //default range
			DIFF = 5;
			curRange = 0; //auto increase range, must count how many questions was created
			break;
		}
	}
	
	//create a question
	public Question createQuestion() {
		
		Question q = null;
		int choice = mOperator;
		// OPERATOR_RAND picks one of the four operators anew for each question.
		if(mOperator == OPERATOR_RAND) choice = MathUtils.random(0, 3);
		
		int a;
		int b;
		int mTrueAnswer;
		char OP;
		switch (choice) {
		case OPERATOR_PLUS:
			OP = '+';
			a = MathUtils.random(range, range + DIFF);
			b = MathUtils.random(range, range + DIFF);
			mTrueAnswer = a + b;
			break;
		case OPERATOR_MINUS:
			OP = '-';
			a = MathUtils.random(range, range + DIFF);
			// b never exceeds a, so the difference is never negative.
			b = MathUtils.random(range, a);
			mTrueAnswer = a - b;
			break;
		case OPERATOR_MUL:
			a = MathUtils.random(range, range + DIFF);
			b = MathUtils.random(range, range + DIFF);
			mTrueAnswer = a * b;
			OP = '*';
			break;
		default:
			OP = '/';
			a = 0;
			// Rerolls a zero dividend, which can only happen when range is 0.
			while (a == 0) 
				a = MathUtils.random(range, range + DIFF);
			LinkedList<Integer> conventions = Conventions(a);
			int index;
			// With more than two divisors, 1 and a itself are skipped, so a = 12 picks among 2, 3,
			// 4 and 6. Otherwise the pick is 1 or a. The division is always exact.
			if (conventions.size() > 2) 
				index = MathUtils.random(1, conventions.size()-2);
			else 
				index = MathUtils.random(0, 1);
			b = conventions.get(index);
			mTrueAnswer = a / b;
			break;
		}
		q = new Question();
		q.mQuestion = String.format(QUESTION_FORM, String.valueOf(a), String.valueOf(OP), String.valueOf(b));
			
		int trueIndex;
		do{
			// Rerolls 0, so the correct slot is 1 to 5. The array index is one less.
			trueIndex = random.nextInt(6); // 0 to 5
		}while(trueIndex <= 0);// trueIndex from 1 to 5;
		q.mCorrectID = trueIndex;
		
		//add the correct answer to array,
		q.mAnswers[q.mCorrectID-1] = String.valueOf(mTrueAnswer);
			
		for (int i = 0; i < 5; i++) {
			if(i != trueIndex-1){
				//if not correct get the random answer and fill in array
				int mTempAnswer;
				do{
					int os = MathUtils.random(-10, 10);
					// Wrong answers lie within 10 of the answer, are made non-negative by abs and
					// never equal it. They may repeat each other.
					mTempAnswer = mTrueAnswer + os; // random a number is not eqal true answer
					mTempAnswer = Math.abs(mTempAnswer);
				}while(mTempAnswer == mTrueAnswer);
				q.mAnswers[i] = String.valueOf(mTempAnswer);
			}
		}
		
		// Every NEXT_RANGE questions the lower bound rises by DIFF. For example, 5..10 becomes
		// 10..15 after five questions.
		if (mRange == RANGE_AUTO_INCREASE) {
			//when the range is auto increase
			curRange++;
			if(curRange == NEXT_RANGE) {
				range += DIFF;
				curRange = 0;
			}
		}
		
		return q;
		
	}
	//for auto increase range
	private int range = 5;
	private int curRange;
	private int DIFF = 5;
	
	//save values of this factory
	private int mOperator;
	private int mRange;
	
	//find conventions of a number
	public static LinkedList<Integer> Conventions(int num) {
		LinkedList<Integer> result = new LinkedList<Integer>();
		result.add(new Integer(1));
		for (int i = 2; i < num; i++) {
			if ( (num % i) == 0) 
				result.add(new Integer(i));
		}
		result.add(new Integer(num));
		return result;
	}
}
