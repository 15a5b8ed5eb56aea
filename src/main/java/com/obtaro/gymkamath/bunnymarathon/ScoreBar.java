/*
 * A transparent rectangle that shows a carrot icon with the current score beside it and the best
 * score on a second line. The constructor lays out the three children and fills them in from the
 * values passed in. setScore and setBest are called again whenever the score changes.
 */
package com.obtaro.gymkamath.bunnymarathon;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ScoreBar extends Rectangle {
	public static final String BEST_TEMPLATE = "Best: %s";
	private Sprite mCarrot;
	private ChangeableText mScore;
	private ChangeableText mBest;

	public ScoreBar(float pX, float pY, float pWidth, float pHeight,
			TextureRegion carrotRegion, Font pFont, long score, long best) {
		super(pX, pY, pWidth, pHeight);

		mCarrot = new Sprite(0, 0, carrotRegion);
		// Text capacity of 100 characters.
		mScore = new ChangeableText(0, 0, pFont, "0", 100);
		mBest = new ChangeableText(0, 0, pFont, String.format(BEST_TEMPLATE, 0),
				100);

		// Both labels start to the right of the carrot, with the best line just below the score.
		mScore.setPosition(mCarrot.getWidthScaled(), 0);
		mBest.setPosition(mCarrot.getWidthScaled(), mScore.getHeightScaled());

		attachChild(mCarrot);
		attachChild(mScore);
		attachChild(mBest);

		// Hides the rectangle's own fill so only its children show.
		setAlpha(0.0f);
		setScore(score);
		setBest(best);

	}

	public void setScore(long pScore) {
		mScore.setText(String.valueOf(pScore));
	}

	public void setBest(long pBest) {
		// A best of 120 shows as "Best: 120".
		mBest.setText(String.format(BEST_TEMPLATE, String.valueOf(pBest)));
	}
}
