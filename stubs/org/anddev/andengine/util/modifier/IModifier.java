/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): something that changes an item over
 * time. onUpdate returns the seconds it used.
 */
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();
}
