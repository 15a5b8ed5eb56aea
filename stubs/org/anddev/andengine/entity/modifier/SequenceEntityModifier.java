/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): runs its modifiers one after another,
 * handing the time left by one to the next, and tells its listener when it starts and when the
 * last one ends.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private final IEntityModifier[] mModifiers;
	private int mCurrent;
	private boolean mStarted;

	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		this.mListener = pListener;
		this.mModifiers = pModifiers;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (!this.mStarted) {
			this.mStarted = true;
			this.mListener.onModifierStarted(this, pItem);
		}
		float left = pSecondsElapsed;
		while (!this.isFinished()) {
			left -= this.mModifiers[this.mCurrent].onUpdate(left, pItem);
			if (!this.mModifiers[this.mCurrent].isFinished()) {
				break;
			}
			if (++this.mCurrent == this.mModifiers.length) {
				this.mListener.onModifierFinished(this, pItem);
			}
		}
		return pSecondsElapsed - left;
	}

	public boolean isFinished() {
		return this.mCurrent == this.mModifiers.length;
	}
}
