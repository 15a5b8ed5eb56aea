/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): a modifier that runs for a number of
 * seconds, setting its value from the part of them that has passed.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mFinished;

	public DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		this.onSetValue(pItem, this.mSecondsElapsed / this.mDuration);
		this.mFinished = this.mSecondsElapsed >= this.mDuration;
		return used;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	protected abstract void onSetValue(final IEntity pItem, final float pPercentageDone);
}
