/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): told when a timer's time has passed.
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
