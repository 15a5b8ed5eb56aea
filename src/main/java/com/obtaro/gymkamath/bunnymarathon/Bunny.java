/*
 * Player sprite driven by a state machine, where setState records the state and starts the
 * matching animation or motion. In the jump state, onManagedUpdate applies gravity from the
 * take-off height; on landing it switches back to running and fires onFinishJump. Both fail states
 * hide the bunny and show an inner FailSprite, which is attached to the bunny's parent the first
 * time it is needed. The fail sprite either loops a standing animation or falls to y 130, and both
 * paths fire onFailEffectComplete. The on* hooks are empty, for subclasses to fill.
 */
package com.obtaro.gymkamath.bunnymarathon;

import com.obtaro.gymkamath.config.Resource;
import com.obtaro.util.Rect;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Bunny extends AnimatedSprite {

	public static final float GRAVITY = 90;

	public static final float MAX_HEIGHT = 100f;

	/**
	 * Negative means upward. With gravity 90, the rise lasts about 160/90 ≈ 1.8 s and reaches
	 * roughly 160²/180 ≈ 142 units before falling back.
	 */
	public static final float JUMP_VELOCITY = -160f;

	public static final int STATE_REST = 0;

	public static final int STATE_RUNNING = 1;

	public static final int STATE_JUMP = 2;

	public static final int STATE_STAND_FAIL = 3;

	public static final int STATE_JUMP_FAIL = 4;

	private int state;

	public float yVelocity = 0;

	private float takeOffY;

	/**
	 * Ensures the fail sprite is attached to the parent only once across repeated failures.
	 */
	private boolean isAttach = false;

	private Rect runningRect;
	private Rect jumpRect;

	private FailSprite fail;

	private float standX;
	private float standY;

	public Bunny(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);

		// Hit boxes inset from the sprite: running starts 10 right and 40 down, jumping starts 36
		// right and 26 down, each with a narrower width.
		runningRect = new Rect(this.getX() + 10, this.getY() + 40, this.getWidthScaled() - 63, this.getHeightScaled() - 40);
		jumpRect = new Rect(this.getX() + 36, this.getY() + 26, this.getWidthScaled() - 91, this.getHeightScaled() - 58);

		// Not attached yet, because attaching needs getParent(), which the fail states use later.
		fail = new FailSprite(0, this.getY() - 40, Resource.failRegion);

		// Start position that STATE_REST snaps back to.
		standX = pX;
		standY = pY;

		respawn();
	}

	/**
	 * Hides and freezes the fail sprite and shows the bunny; it does not change the state or the
	 * position.
	 */
	public void respawn() {
		fail.setVisible(false);
		fail.setIgnoreUpdate(true);

		this.setVisible(true);
	}

	public void setState(int state) {
		this.state = state;
		switch (this.state) {
		case STATE_REST:
			setPosition(standX, standY);
			// Sixteen durations for frames 0–15, looping.
			animate(new long[] { 300, 100, 100, 1000, 200, 200, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300 }, 0, 15, true);
			break;

		case STATE_RUNNING:
			this.stopAnimation();
			this.animate(new long[] { 200, 100, 100, 200 }, 16, 19, true);
			break;

		case STATE_JUMP:
			// Landing is detected in onManagedUpdate once y grows past this take-off height.
			this.takeOffY = this.getY();
			this.yVelocity = JUMP_VELOCITY;
			this.stopAnimation(20);
			// give effect
			onStartJump();

			break;

		case STATE_STAND_FAIL:
			this.stopAnimation();

			// if is not set fail to scene
			if (!isAttach) {
				// Precondition: the bunny must already have a parent, or this call fails.
				getParent().attachChild(fail);
				isAttach = true;
			}

			fail.setPosition(68, this.getY() + 30);
			// Plays the 14 listed frames once, with frames 2–7 repeated in the list. When it
			// finishes, the listener loops frames 2–7 and fires the hook.
			fail.animate(new long[] { 100, 100, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250 }, new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 2, 3, 4, 5, 6, 7 }, 0, new IAnimationListener() {

				@Override
				public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
					fail.animate(new long[] { 250, 250, 250, 250, 250, 250 }, 2, 7, true);
					onFailEffectComplete();
				}
			});

			fail.setVisible(true);
			fail.setIgnoreUpdate(false);

			// hide the bunny while the fail sprite is shown
			this.setVisible(false);
			break;

		case STATE_JUMP_FAIL:
			this.stopAnimation();
			// The jump is cut short here, so the finish-jump hook still fires.
			onFinishJump();

			// if is not set fail to scene
			if (!isAttach) {
				getParent().attachChild(fail);
				isAttach = true;
			}

			// Places the fail sprite at x 0, 40 above the bunny, with a downward speed of 200
			// before it starts falling.
			fail.startFall();
			fail.animate(new long[] { 250, 250, 250, 250, 250 }, 8, 12, true);
			fail.setVisible(true);
			fail.setIgnoreUpdate(false);

			// hide the bunny while the fail sprite is shown
			this.setVisible(false);
			break;
		}
	}

	public class FailSprite extends AnimatedSprite {

		private boolean isFalling = false;

		private float velocity = 200;

		public FailSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
			super(pX, pY, pTiledTextureRegion);
		}

		public void startFall() {
			isFalling = true;
			velocity = 200;
			setPosition(0, Bunny.this.getY() - 40);
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			if (isFalling) {
				// Falls under gravity until y passes 130, then snaps to 130. Clearing isFalling
				// makes the hook fire only once per fall.
				if (getY() <= 130) {
					velocity += GRAVITY * pSecondsElapsed;
					setPosition(getX(), getY() + velocity * pSecondsElapsed);
				} else {
					velocity = 0;
					setPosition(getX(), 130);
					isFalling = false;

					onFailEffectComplete();
				}
			}

			super.onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onStartJump() {
	};

	protected void onFinishJump() {
	};

	protected void onFailEffectComplete() {
	};

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		if (state == STATE_JUMP) {
			// Y grows downward, so the branch runs while the bunny is at or above take-off; on the
			// first jump frame y equals takeOffY and gravity applies.
			if (this.getY() <= takeOffY) {

				yVelocity += GRAVITY * pSecondsElapsed;
				setPosition(getX(), getY() + yVelocity * pSecondsElapsed);
			} else {
				yVelocity = 0;
				setPosition(getX(), takeOffY);
				setState(STATE_RUNNING);
				onFinishJump();
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public int getState() {
		return state;
	}

	/**
	 * The running state returns runningRect as it is; every other state returns jumpRect moved to
	 * the current position. Both are reused objects.
	 */
	public Rect getRect() {
		Rect rect;

		if (state == STATE_RUNNING) {
			rect = runningRect;
		} else {
			rect = jumpRect;
			rect.setPosition(this.getX() + 36, this.getY() + 26);
		}

		return rect;
	}
}
