package com.obtaro.util;

/**
 * Rectangle given by position and size, used by Insector.intersectRectangles. Only the position
 * can change after construction.
 */
public class Rect {
	private float pX, pY;
	private float mWidth, mHeight;
	public Rect(float pX, float pY, float pWidth, float pHeight) {
		this.pX = pX;
		this.pY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
	
	public float getX() {
		return this.pX;
	}
	
	public float getY() {
		return this.pY;
	}
	
	public float getWidth() {
		return this.mWidth;
	}
	
	public float getHeight() {
		return this.mHeight;
	}
	
	public void setPosition(float pX, float pY) {
		this.pX = pX;
		this.pY = pY;
	}
}
