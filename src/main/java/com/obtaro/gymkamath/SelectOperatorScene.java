/*
 * Builds a menu scene showing a board with a title and five icon buttons, four for arithmetic
 * operators and one for a random choice. Each button's touch handler passes a MathFactory operator
 * constant to onSelectOperator when the finger lifts, then defers to the base handler.
 * onSelectOperator is empty here, so the reaction to a choice must come from an override. Each
 * button is attached to the board, which draws it, and is also registered on the scene, which
 * delivers its touches.
 */
package com.obtaro.gymkamath;

import com.obtaro.gymkamath.config.Resource;
import com.obtaro.util.IconTextButton;
import com.obtaro.util.MathFactory;
import com.obtaro.util.SpriteBackground;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class SelectOperatorScene extends Scene {
	public static final String SELECT_OPERATOR_TITLE = "Select Operator";

	public SelectOperatorScene() {

		// Turns off drawing of the scene's own background, so only the board sprite and anything
		// drawn beneath the scene are visible.
		this.setBackgroundEnabled(false);

		// The title and buttons are attached to this board, so their coordinates below are
		// relative to the board's (30, 25) origin, not to the screen.
		SpriteBackground selectBoard = new SpriteBackground(30f, 25f, Resource.selectOperatorBoardRegion);

		Text labelSelectOp = new Text(208, 35, Resource.selectOperatorFont, SELECT_OPERATOR_TITLE);

		selectBoard.attachChild(labelSelectOp);

		IconTextButton additionBtn = new IconTextButton(126, 110, Resource.additionRegion, Resource.selectOperatorFont, "Plus") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Reacting only to the up event makes one tap fire once, instead of also firing on
				// the down and move events of the same touch.
				if (pSceneTouchEvent.isActionUp()) {
					onSelectOperator(MathFactory.OPERATOR_PLUS);
				}

				// The base handler's result is returned unchanged, so whether the touch counts as
				// handled is left to IconTextButton.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		IconTextButton subtractionBtn = new IconTextButton(410, 110, Resource.subtractionRegion, Resource.selectOperatorFont, "Minus") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					onSelectOperator(MathFactory.OPERATOR_MINUS);
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		IconTextButton multiplicationBtn = new IconTextButton(126, 210, Resource.multiplicationRegion, Resource.selectOperatorFont, "Multiply") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					onSelectOperator(MathFactory.OPERATOR_MUL);
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		IconTextButton divisionBtn = new IconTextButton(410, 210, Resource.divisionRegion, Resource.selectOperatorFont, "Divide") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					onSelectOperator(MathFactory.OPERATOR_DIV);
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		IconTextButton randomizeBtn = new IconTextButton(230, 300, Resource.randomizeRegion, Resource.selectOperatorFont, "Randomize") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp())
					onSelectOperator(MathFactory.OPERATOR_RAND);
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		selectBoard.attachChild(additionBtn);
		selectBoard.attachChild(subtractionBtn);
		selectBoard.attachChild(multiplicationBtn);
		selectBoard.attachChild(divisionBtn);
		selectBoard.attachChild(randomizeBtn);

		this.attachChild(selectBoard);

		// With binding on, the engine keeps sending the later events of a touch, including the up
		// event checked in the handlers, to the area that took the down event.
		this.setTouchAreaBindingEnabled(true);
		this.registerTouchArea(additionBtn);
		this.registerTouchArea(subtractionBtn);
		this.registerTouchArea(multiplicationBtn);
		this.registerTouchArea(divisionBtn);
		this.registerTouchArea(randomizeBtn);
	}

	/**
	 * Receives one of the MathFactory OPERATOR_* constants; with this empty body a tap has no
	 * effect unless a subclass or anonymous override supplies one.
	 */
	public void onSelectOperator(int pOperatorSelected) {
	}
}
