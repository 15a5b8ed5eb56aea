/*
 * A message board made of a board sprite, centred ticker text and a tiled panda image at the right
 * edge, on an invisible 800 by 150 rectangle. setText centres the text using the font's
 * measurements and passes a tick ID to the ticker. When the ticker finishes, it calls
 * onMessageShowComplete with that ID, which is empty here and is meant to be overridden so that
 * callers can act once a message has fully shown. The four ID constants tell apart the start,
 * question, correct and incorrect messages.
 */
package com.obtaro.gymkamath.bunnymarathon;

import com.obtaro.util.ChangableTickerText;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Tutorial extends Rectangle {

	private Sprite board;
	public ChangableTickerText textInBoard;
	private TiledSprite panda;
	private String text;
	private static final int MAXIMUM_TEXT_LENGTH = 100;
	private Font font;

	public Tutorial(float pX, float pY, String text,
			TextureRegion boardRegion, TiledTextureRegion pandaRegion,
			Font font) {
		super(pX, pY, TUTORIAL_WIDTH, TUTORIAL_HEIGHT);
		this.text = text;
		// Must be set before the setText call at the end of the constructor, which uses the font
		// to measure.
		this.font = font;
		board = new Sprite(0, 0, boardRegion);

		

		textInBoard = new ChangableTickerText(0, 0, font, text,
				MAXIMUM_TEXT_LENGTH, 10) {

			@Override
			public void onTickComplete(int pTickID,String text) {
				// Forwards to the overridable hook, so subclasses never touch the ticker itself.
				Tutorial.this.onMessageShowComplete(pTickID,text);
			}
		};
		board.attachChild(textInBoard);

		panda = new TiledSprite(0, 0, pandaRegion);
		// Aligns the panda's right edge with the board's right edge.
		panda.setPosition(TUTORIAL_WIDTH - panda.getWidthScaled(), 0);

		this.attachChild(board);
		this.attachChild(panda);
		this.setAlpha(0);
		// Runs last because it needs the font and the ticker text to be set up.
		setText(text,ChangableTickerText.DEFAULT_TICK_ID);
	}

	public static final float TUTORIAL_WIDTH = 800;
	public static final float TUTORIAL_HEIGHT = 150;

	public TiledSprite getPanda() {
		return panda;
	}

	public void setText(String text,int pTickID) {
		this.text = text;
		float textWidth = font.getStringWidth(text);
		float textHeight = font.getLineHeight();
		// Centres the text on the board; a 700 wide board with a 300 wide message puts it at x
		// 200.
		textInBoard.setPosition(
				(board.getWidth() - textWidth)/ 2,
				(board.getHeight() -textHeight)/2);
		
		textInBoard.setText(text,pTickID);
	}

	public void onMessageShowComplete(int pTickID,String pText) {

	}

	public String getText() {
		return text;
	}

	public static final int START_GAME_TUTORIAL_ID = 1;
	public static final int QUESTION_TUTORIAL_ID = 2;
	public static final int CORRECT_ANSWER_TUTORIAL_ID = 3;
	public static final int INCORRECT_ANSWER_TUTORIAL_ID = 4;
}
