/*
 * A row of three heart sprites that shows the current lives as the leftmost visible hearts.
 */
package com.obtaro.util;

import com.obtaro.gymkamath.config.Resource;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;

public class LiveBar extends Rectangle {
	private static final int MAX_LIVE  = 3;
	
	private Sprite[] hearts;
	
	public LiveBar(float pX, float pY) {
		super(pX, pY, 0, 0);
		setAlpha(0);
		hearts = new Sprite[MAX_LIVE];
		for (int i = 0; i < MAX_LIVE; i++) {
			// Hearts sit side by side, one heart width apart, so Resource.heartRegion must be set
			// first.
			hearts[i] = new Sprite(Resource.heartRegion.getWidth() * i, 0, Resource.heartRegion);
			attachChild(hearts[i]);
			hearts[i].setVisible(false);
		}
		
	}
	
	public void setLive(int live) {
		// Values outside 0..3 are ignored and the previous display stays; for example, setLive(2)
		// shows the first two hearts.
		if (live < 0 || live > MAX_LIVE) return;
		for (int i = 0; i < MAX_LIVE; i++) {
			if (i < live) {
				hearts[i].setVisible(true);
			} else {
				hearts[i].setVisible(false);
			}
		}
	}
}
