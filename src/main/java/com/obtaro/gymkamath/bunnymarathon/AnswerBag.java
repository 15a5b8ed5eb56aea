/*
 * A bag sprite that carries an answer label and a road shadow. It scrolls left at a shared speed
 * while moving and parks itself off the right side when stopped. move and pause switch the per-bag
 * velocity between the static VELOCITY and 0. onManagedUpdate advances x only while that velocity
 * is nonzero, and calls stop once the bag has fully left the left edge. Tile 0 or 1 selects the
 * bag or rock look.
 */
package com.obtaro.gymkamath.bunnymarathon;

import com.obtaro.gymkamath.config.ScreenInfo;
import com.obtaro.util.Rect;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnswerBag extends TiledSprite {
	public static final int STATE_BAG = 0;
	public static final int STATE_ROCK = 1;

	/**
	 * Shared by every bag, and reset to -70 (leftward, per second) by each constructor; moving
	 * bags re-read it every frame, so changing it changes their speed at once.
	 */
	public static float VELOCITY;

	private String mText;

	/**
	 * Zero means stopped or paused, and isMoving treats any nonzero value as moving.
	 */
	private float mVelocity = 0;

	private Font mAnswerFont;
	private ChangeableText mAnswerText;

	private Sprite shadow;

	/**
	 * Hit box with the top 17 units trimmed off. It is one reused object, and getRect moves it to
	 * the bag's current position.
	 */
	Rect rect;

	public AnswerBag(float pX, float pY, TiledTextureRegion pTiledTextureRegion, Font pAnswerFont, TextureRegion shadowRegion) {
		super(pX, pY, pTiledTextureRegion);

		VELOCITY = -70;

		mAnswerFont = pAnswerFont;

		// The final argument reserves room for at most 10 characters of answer text.
		mAnswerText = new ChangeableText(0, 0, mAnswerFont, "", 10);

		// shadow sits on the middle of the road, below the bag
		shadow = new Sprite(0, 0, shadowRegion);
		// Centres the shadow horizontally under the bag and vertically on MIDDLE_ROAD, then
		// converts that scene point to the bag's local space because the shadow is a child. For
		// example, a 60-wide bag and a 40-wide shadow give a local x of 10.
		float[] pos = convertSceneToLocalCoordinates(getX() + (this.getWidthScaled() - shadow.getWidthScaled()) / 2, ScreenInfo.MIDDLE_ROAD - shadow.getHeightScaled() / 2);
		shadow.setPosition(pos[0], pos[1]);

		this.attachChild(mAnswerText);
		this.attachChild(shadow);

		// bring answer up
		int temp = shadow.getZIndex();
		shadow.setZIndex(this.getZIndex());
		this.setZIndex(temp);

		// create rect
		rect = new Rect(getX(), getY() + 17, getWidthScaled(), getHeight() - 17);
	}

	public void setText(String pText) {
		mText = pText;

		float textWidth = mAnswerFont.getStringWidth(mText);
		float textHeight = mAnswerFont.getLineHeight();

		mAnswerText.setText(mText);
		// Centres the label horizontally and aligns it to the bag's bottom. A 64-wide bag with
		// 24-wide text puts the label at local x 20.
		mAnswerText.setPosition((getWidthScaled() - textWidth) / 2, this.getHeightScaled() - textHeight);
	}

	public void setState(int pState) {
		this.setCurrentTileIndex(pState);
	}

	public void move() {
		mVelocity = VELOCITY;
	}

	public void pause() {
		mVelocity = 0;
	}

	/**
	 * Parks the bag so the left edge of its wider centred child lands at RATIO_WIDTH. For example,
	 * a 60-wide bag with an 80-wide label gives an offset of 10, and the label overhangs the bag
	 * by 10 to the left.
	 */
	public void stop() {
		pause();
		float offset;

		if (mAnswerText.getWidthScaled() > shadow.getWidthScaled()) {
			offset = (mAnswerText.getWidthScaled() - this.getWidthScaled()) / 2;
		} else {
			offset = (shadow.getWidthScaled() - this.getWidthScaled()) / 2;
		}

		this.setPosition(ScreenInfo.RATIO_WIDTH + offset, this.getY());
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mVelocity != 0) {
			mVelocity = VELOCITY;
			setPosition(getX() + mVelocity * pSecondsElapsed, getY());

			// The bag has fully passed x 0 only when its right edge is below 0; stop then zeroes
			// its velocity and moves it back to the right.
			if (getX() + getWidthScaled() < 0) {
				stop();
			}

		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public boolean isMoving() {
		return mVelocity != 0;
	}

	public Rect getRect() {
		rect.setPosition(getX(), getY() + 17);
		return rect;
	}
}
