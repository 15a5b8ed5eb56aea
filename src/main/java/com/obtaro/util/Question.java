package com.obtaro.util;

/**
 * mCorrectID is 1-based, so the correct text sits at mAnswers[mCorrectID - 1].
 */
public class Question {
	//a question sentence
	public String mQuestion;
	//the correct answer index 1 -> 5
	public int mCorrectID;
	//array of 5 answers
	public String[] mAnswers = new String[5];
}
