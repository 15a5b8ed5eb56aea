/*
 * A transparent rectangle holding an icon with a text label 20 units to its right. While touched,
 * it scales itself and both children to 1.5, and returns to 1 on release.
 */
package com.obtaro.util;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class IconTextButton extends Rectangle{
	public Sprite icon;
	public ChangeableText text;

	public IconTextButton(float pX, float pY, TextureRegion pIconTexture, Font pFont, String pLabel) {
		// Starts at zero size and is resized once both children exist.
		super(pX,pY, 0, 0);
		icon = new Sprite(0, 0, pIconTexture);
		text = new ChangeableText(icon.getWidthScaled() + 20, 10, pFont, pLabel);
		attachChild(icon);
		attachChild(text);
		// Alpha 0 hides the rectangle itself, so only the icon and label show.
		this.setColor(0, 0, 0, 0);
		// The width covers the icon, the 20-unit gap and the label.
		this.setSize(icon.getWidthScaled() + 20 + text.getWidthScaled(), Math.max(icon.getHeightScaled(), text.getHeightScaled()));
	}

	/**
	 * update scale center of children base on current scale center 
	 */
	@Override
	public void setScale(float pScaleX, float pScaleY) {
		// The scale center is turned into scene coordinates and handed to both children before
		// they are scaled.
		float[] center = convertLocalToSceneCoordinates(getScaleCenterX(), getScaleCenterY());
		icon.setScaleCenter(center[0], center[1]);
		text.setScaleCenter(center[0], center[1]);
		icon.setScale(pScaleX, pScaleY);
		text.setScale(pScaleX, pScaleY);
		super.setScale(pScaleX, pScaleY);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Every touch is consumed by returning true. Down and move enlarge the button, while up or
		// any other action restores it.
		if (pSceneTouchEvent.isActionUp()) {
			setScale(1f);
		} else if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) {
			setScale(1.5f);
		} else {
			setScale(1f);
		}
		return true;
	}

}
