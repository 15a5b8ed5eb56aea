/*
 * A plain box with a mutable position and a fixed size, used as input to
 * Insector.intersectRectangles.
 */
package com.obtaro.util;

public class Rect {
	private float mX, mY;
	private float mWidth, mHeight;
	public Rect(float pX, float pY, float pWidth, float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
	
	public float getX() {
		return this.mX;
	}
	
	public float getY() {
		return this.mY;
	}
	
	public float getWidth() {
		return this.mWidth;
	}
	
	public float getHeight() {
		return this.mHeight;
	}
	
	public void setPosition(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}
}
