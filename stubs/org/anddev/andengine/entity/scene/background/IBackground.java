/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): a scene's background, updated with it.
 */
package org.anddev.andengine.entity.scene.background;

public interface IBackground {
	public void onUpdate(final float pSecondsElapsed);
}
