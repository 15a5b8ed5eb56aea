/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): a tiled sprite that steps through its
 * frames on update, looping or a given number of times, and tells its listener when it ends.
 */
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
	private static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFirstTileIndex;
	private int mLoopCount;
	private long mAnimationDuration;
	private float mAnimationProgress;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public void animate(final long pFrameDurationEach) {
		final long[] frameDurations = new long[this.getTextureRegion().getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, 0, frameDurations.length - 1, true);
	}

	/**
	 * pLastTileIndex is ignored in this stub, so the frames run from pFirstTileIndex for
	 * pFrameDurations.length tiles; AndEngine instead takes the frame range from both indices.
	 */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.start(pFrameDurations, null, pFirstTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.start(pFrameDurations, pFrames, 0, pLoopCount, pAnimationListener);
	}

	private void start(final long[] pFrameDurations, final int[] pFrames, final int pFirstTileIndex, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationDuration = 0;
		for (final long duration : pFrameDurations) {
			this.mAnimationDuration += duration;
		}
		this.mAnimationProgress = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(this.frameTile(0));
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.setCurrentTileIndex(pTileIndex);
	}

	private int frameTile(final int pFrame) {
		return this.mFrames == null ? this.mFirstTileIndex + pFrame : this.mFrames[pFrame];
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.mAnimationProgress += pSecondsElapsed * 1000;
			if (this.mLoopCount != LOOP_CONTINUOUS && this.mAnimationProgress >= this.mAnimationDuration * (this.mLoopCount + 1)) {
				this.mAnimationRunning = false;
				this.setCurrentTileIndex(this.frameTile(this.mFrameDurations.length - 1));
				// Stopped before the call, so the listener may start another animation.
				if (this.mAnimationListener != null) {
					this.mAnimationListener.onAnimationEnd(this);
				}
				return;
			}
			long time = (long) this.mAnimationProgress % this.mAnimationDuration;
			int frame = 0;
			while (time >= this.mFrameDurations[frame]) {
				time -= this.mFrameDurations[frame];
				frame++;
			}
			this.setCurrentTileIndex(this.frameTile(frame));
		}
	}

	public static interface IAnimationListener {
		public void onAnimationEnd(final AnimatedSprite pAnimatedSprite);
	}
}
