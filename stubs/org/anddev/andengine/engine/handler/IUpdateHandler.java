/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): called on every update of what it is
 * registered with.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
