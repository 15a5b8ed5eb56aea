/*
 * A changeable text that reveals its characters over time, typewriter style, at
 * mCharacterPerSecond. Calling tick, directly or through setText, resets the timer and the
 * duration. onManagedUpdate then advances the visible count each frame, and drawVertices draws
 * only that many characters. When the full text is shown, onTickComplete receives the tick id
 * given with the text.
 */
package com.obtaro.util;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangableTickerText extends ChangeableText {
	// ===========================================================
	// Constants
	// ===========================================================

	public static final int DEFAULT_TICK_ID = 0;

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean mIsTicking;
	private float mSecondsElapsed;
	protected int mCharacterPerSecond; 
	protected int mCharacterCount;
	/**
	 * How many leading characters are drawn; updated only in onManagedUpdate.
	 */
	private int mVisibleCharacter;
	/**
	 * Seconds for the full reveal, equal to the character count divided by the rate.
	 */
	private float mDuration;

	/**
	 * Caller-chosen tag that is handed back to onTickComplete.
	 */
	protected int mTickID;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ChangableTickerText(final float pX, final float pY, final Font pFont, final String pText,
			final int pCharactersMaximum, final int pCharacterPerSecond) {
		super(pX, pY, pFont, pText, pCharactersMaximum);
		this.mCharacterPerSecond = pCharacterPerSecond;
		// Starts revealing the initial text as soon as the object exists.
		tick();
	}

	public ChangableTickerText(final float pX, final float pY, final Font pFont, final String pText, HorizontalAlign pHorizontalAlign,
			final int pCharactersMaximum, final int pCharacterPerSecond) {
		super(pX, pY, pFont, pText, pHorizontalAlign, pCharactersMaximum);
		this.mCharacterPerSecond = pCharacterPerSecond;
		tick();
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void tick() {
		this.mCharacterCount = this.getText().length();
		this.mSecondsElapsed = 0;
		this.mIsTicking = true;
		// For example, 20 characters at 10 per second give a 2-second reveal.
		this.mDuration = (float) this.mCharacterCount / this.mCharacterPerSecond;
	}

	/**
	 * The new rate does not change mDuration until the next tick, but it does change how many
	 * characters are visible during the current reveal.
	 */
	public void setCharacterPerSecond(int pCharacterPerSecond) {
		this.mCharacterPerSecond = pCharacterPerSecond;
	}
	
	public int getCharacterPerSecond() {
		return mCharacterPerSecond;
	}
	
	@Override
	public void setText(String pText) {
		super.setText(pText);

		// Every text change restarts the reveal from zero characters.
		this.tick();
	}

	public void setText(String pText, int tickId) {
		// The id is stored before setText so that the completion callback for this text reports
		// it.
		this.mTickID = tickId;
		setText(pText);
	}


	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public void onTickComplete(final int tickID, final String text) {
	}

	public void stopTick() {
		// Leaves the visible count alone; the next update then reaches the duration and completes
		// the reveal.
		this.mSecondsElapsed = this.mDuration;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if (this.mIsTicking) {
			final float tempTime = this.mSecondsElapsed + pSecondsElapsed;
			if (tempTime >= this.mDuration) {
				this.mSecondsElapsed = this.mDuration;
				this.mVisibleCharacter = this.mCharacterCount;
				this.mIsTicking = false;
				this.onTickComplete(this.mTickID, this.getText());
			} else {
				this.mSecondsElapsed = tempTime;
				// For example, at 10 characters per second and 0.35 s elapsed, the cast truncates
				// 3.5 to 3 visible characters.
				this.mVisibleCharacter = (int) (this.mSecondsElapsed * this.mCharacterPerSecond);
			}
		}
	}

	@Override
	protected void drawVertices(final GL10 pGL, final Camera pCamera) {
		// Each character takes six vertices (two triangles), so this draws only the revealed
		// prefix.
		pGL.glDrawArrays(GL10.GL_TRIANGLES, 0, this.mVisibleCharacter * 6);
	}
}
