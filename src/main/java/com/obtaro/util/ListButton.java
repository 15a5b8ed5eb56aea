/*
 * A horizontal picker that cycles through a fixed string array. It has a label, previous and next
 * arrow sprites, and the current item centred between the arrows. Tapping the label, the content
 * or the next arrow moves forward, and the previous arrow moves back, wrapping at both ends.
 * onIndexChanged fires after each such step. The owner must call registerTouchArea with its scene,
 * or none of the children get touches.
 */
package com.obtaro.util;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ListButton extends Rectangle {
	
	private ChangeableText mLabelText, mContentText;
	private Sprite mNextButton, mPrevButton;
	
	private String[] mItems;
	private int currentItem;
	
	private Font mFont;
	
	private static final float PREV = 200f;
	/**
	 * The arrows sit at x 200 and 600, and the content is centred within that 400-unit span.
	 */
	private static final float NEXT = PREV + 400f;
	private static final float LABEL = 0f;
	
	public ListButton(float pX, float pY, String pLabel, Font pFont, TextureRegion prev, TextureRegion next, String[] items) {
		// The 200 by 100 bounds do not cover the children, which extend past x 600; touches go to
		// the children directly.
		super(pX, pY, 200, 100);
		setAlpha(0);
		mItems = items;
		mFont = pFont; 
		mLabelText = new ChangeableText(LABEL, 20, pFont, pLabel, 100){
			//handle onTouch to switch to the next item
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) next();
				return true;
			}
		};
		// The arrow grows to 1.5 while pressed and steps back on release.
		mPrevButton = new Sprite(PREV, 15, prev){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					ListButton.this.prev();
					setScale(1f);
				} else {
					setScale(1.5f);
			    }
				return true;
			}
		};
		// items must hold at least one element. Content x = 200 + (400 - width - 40) / 2 + 40, so
		// a 100-unit-wide string lands at 370.
		float contentWidth = pFont.getStringWidth(items[0]);
		mContentText = new ChangeableText(PREV + (400 - contentWidth - 40f) / 2 + 40, 20, pFont, items[0], 100){
			//handle onTouch to switch to the next item
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) next();
				return true;
			}
		};
		mNextButton = new Sprite(NEXT, 15, next){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					ListButton.this.next();
					setScale(1f);
				} else {
					setScale(1.5f);
				}
				return true;
			}
		};
		
	
		attachChild(mLabelText);
		attachChild(mNextButton);
		attachChild(mContentText);
		attachChild(mPrevButton);
		
		// Index 0 matches the items[0] text already shown.
		currentItem = 0; //init current item
	}
	
	public void setLabel(String pLabel) {
		mLabelText.setText(pLabel);
	}
	
	public String getLabel() {
		return mLabelText.getText();
	}
	
	//switch to the previous item
	private void prev() {
		// Going back from the first item wraps to the last.
		if(currentItem == 0) setCurrentItemIndex(mItems.length - 1);
		else setCurrentItemIndex(currentItem - 1);
		onIndexChanged();
	}
	//switch to the next item
	private void next() {
		// Going forward from the last item wraps to the first.
		if(currentItem == mItems.length - 1) setCurrentItemIndex(0);
		else setCurrentItemIndex(currentItem + 1);
		onIndexChanged();
	}
	
	/**
	 * Called only after prev or next, not after a direct setCurrentItemIndex call.
	 */
	protected void onIndexChanged() {
		//this is a callback that be called after obj has changed its index
	}
	
	/**
	 * No bounds check: an index outside the array throws an ArrayIndexOutOfBoundsException. The
	 * text is re-centred with the same formula the constructor uses.
	 */
	public void setCurrentItemIndex(int itemID) {
		currentItem = itemID;
		mContentText.setText(mItems[itemID]);
		float contentWidth = mFont.getStringWidth(mContentText.getText());
		mContentText.setPosition(PREV + (400 - contentWidth - 40f) / 2 + 40, 20);
	}
	
	public int getCurrentItemIndex() {
		return currentItem;
	}
	
	public void registerTouchArea(Scene pScene) {
		pScene.registerTouchArea(mLabelText);
		pScene.registerTouchArea(mNextButton);
		pScene.registerTouchArea(mPrevButton);
		pScene.registerTouchArea(mContentText);
	}
}
