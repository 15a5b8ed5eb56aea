/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): a touch in scene coordinates.
 */
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Keeps only action and position, unlike AndEngine's TouchEvent, which also carries a pointer ID
 * and the MotionEvent.
 */
public class TouchEvent {
	private final int mAction;
	private final float mX;
	private final float mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() {
		return this.mAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public boolean isActionDown() {
		return this.mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return this.mAction == MotionEvent.ACTION_UP;
	}

	public boolean isActionMove() {
		return this.mAction == MotionEvent.ACTION_MOVE;
	}
}
