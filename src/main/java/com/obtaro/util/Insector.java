/*
 * Static helpers for collision testing on Rect boxes and for outlining a sprite's bounds with
 * lines, for debugging.
 */
package com.obtaro.util;

import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class Insector {
	/**
	 * Axis-aligned overlap test where touching edges count as a hit: rect1 at x 10 against rect2
	 * at x 0 with width 10 passes, because 10 > 10 is false.
	 */
	public static boolean intersectRectangles(Rect rect1, Rect rect2) {
	    if(rect1.getX() > rect2.getX() + rect2.getWidth())
	        return false;
	    if(rect1.getX() + rect1.getWidth() < rect2.getX())
	        return false;
	    if(rect1.getY() > rect2.getY() + rect2.getHeight())
	        return false;
	    if(rect1.getY() + rect1.getHeight() < rect2.getY())
	        return false;

	    return true;
	}
	/**
	 * Adds four more child lines on every call, in the entity's local coordinates.
	 */
	public static void drawRectangle(BaseSprite entity){
		Line l1 = new Line(0, 0, entity.getWidth(), 0);
		Line l2 = new Line(0, entity.getHeight(), entity.getWidth(), entity.getHeight());
		Line l3 = new Line(0, 0, 0, entity.getHeight());
		Line l4 = new Line(entity.getWidth(), 0, entity.getWidth(), entity.getHeight());
		entity.attachChild(l1);
		entity.attachChild(l2);
		entity.attachChild(l3);
		entity.attachChild(l4);
	}
}
