/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): a line of text as wide as its font
 * measures it and one line high. Nothing is drawn.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Shape {
	protected final Font mFont;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
		this.mFont = pFont;
		this.mText = pText;
	}

	public String getText() {
		return this.mText;
	}

	protected void updateText(final String pText) {
		this.mText = pText;
		this.setSize(this.mFont.getStringWidth(pText), this.mFont.getLineHeight());
	}
}
