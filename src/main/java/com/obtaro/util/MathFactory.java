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
	public static final int RANGE_0_TO_10 = 0;
	public static final int RANGE_10_TO_20 = 1;
	public static final int RANGE_20_TO_50 = 2;
	public static final int RANGE_50_TO_100 = 3;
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
		
		// Operands come from lowerBound to lowerBound + span. For example, RANGE_20_TO_50 draws from
		// 20 to 50.
		switch (mRange) {
		case RANGE_0_TO_10:
			this.lowerBound = 0;
			span = 10;
			break;
		case RANGE_10_TO_20:
			this.lowerBound = 10;
			span = 10;
			break;
		case RANGE_20_TO_50:
			this.lowerBound = 20;
			span = 30;
			break;
		case RANGE_50_TO_100:
			this.lowerBound = 50;
			span = 50;
			break;
		// Unknown range values also land here, but only RANGE_AUTO_INCREASE later widens the
		// range.
		default:
			this.lowerBound = 5; //default range
			span = 5;
			questionsInRange = 0; //auto increase range, must count how many questions was created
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
		int trueAnswer;
		char op;
		switch (choice) {
		case OPERATOR_PLUS:
			op = '+';
			a = MathUtils.random(lowerBound, lowerBound + span);
			b = MathUtils.random(lowerBound, lowerBound + span);
			trueAnswer = a + b;
			break;
		case OPERATOR_MINUS:
			op = '-';
			a = MathUtils.random(lowerBound, lowerBound + span);
			// b never exceeds a, so the difference is never negative.
			b = MathUtils.random(lowerBound, a);
			trueAnswer = a - b;
			break;
		case OPERATOR_MUL:
			a = MathUtils.random(lowerBound, lowerBound + span);
			b = MathUtils.random(lowerBound, lowerBound + span);
			trueAnswer = a * b;
			op = '*';
			break;
		default:
			op = '/';
			a = 0;
			// Rerolls a zero dividend, which can only happen when lowerBound is 0.
			while (a == 0) 
				a = MathUtils.random(lowerBound, lowerBound + span);
			LinkedList<Integer> divisors = divisors(a);
			int index;
			// With more than two divisors, 1 and a itself are skipped, so a = 12 picks among 2, 3,
			// 4 and 6. Otherwise the pick is 1 or a. The division is always exact.
			if (divisors.size() > 2) 
				index = MathUtils.random(1, divisors.size()-2);
			else 
				index = MathUtils.random(0, 1);
			b = divisors.get(index);
			trueAnswer = a / b;
			break;
		}
		q = new Question();
		q.mQuestion = String.format(QUESTION_FORM, String.valueOf(a), String.valueOf(op), String.valueOf(b));
			
		int trueIndex;
		do{
			// Rerolls 0, so the correct slot is 1 to 5. The array index is one less.
			trueIndex = random.nextInt(6); // 0 to 5
		}while(trueIndex <= 0);// trueIndex from 1 to 5;
		q.mCorrectID = trueIndex;
		
		//add the correct answer to array,
		q.mAnswers[q.mCorrectID-1] = String.valueOf(trueAnswer);
			
		for (int i = 0; i < 5; i++) {
			if(i != trueIndex-1){
				//if not correct get the random answer and fill in array
				int wrongAnswer;
				do{
					int os = MathUtils.random(-10, 10);
					// Wrong answers lie within 10 of the answer, are made non-negative by abs and
					// never equal it. They may repeat each other.
					wrongAnswer = trueAnswer + os; // random a number is not eqal true answer
					wrongAnswer = Math.abs(wrongAnswer);
				}while(wrongAnswer == trueAnswer);
				q.mAnswers[i] = String.valueOf(wrongAnswer);
			}
		}
		
		// Every NEXT_RANGE questions the lower bound rises by span. For example, 5..10 becomes
		// 10..15 after five questions.
		if (mRange == RANGE_AUTO_INCREASE) {
			//when the range is auto increase
			questionsInRange++;
			if(questionsInRange == NEXT_RANGE) {
				lowerBound += span;
				questionsInRange = 0;
			}
		}
		
		return q;
		
	}
	//for auto increase range
	private int lowerBound = 5;
	private int questionsInRange;
	private int span = 5;
	
	//save values of this factory
	private int mOperator;
	private int mRange;
	
	//find divisors of a number
	public static LinkedList<Integer> divisors(int num) {
		LinkedList<Integer> result = new LinkedList<Integer>();
		result.add(1);
		for (int i = 2; i < num; i++) {
			if ( (num % i) == 0) 
				result.add(i);
		}
		result.add(num);
		return result;
	}
}
