/*
 * Builds the overlay shown when a game ends: a dialog sprite holding the game-over title and two
 * buttons that return to the menu or finish the activity, with no background of its own so the
 * scene beneath stays visible.
 */
package com.obtaro.gymkamath;

import com.obtaro.gymkamath.config.Resource;
import com.obtaro.util.SpriteBackground;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameOverScene extends Scene {
	public GameOverScene(final GameActivity pContext){
		this.setBackgroundEnabled(false);
		SpriteBackground rect = new SpriteBackground(125 , 25 ,Resource.dialogRegion);
		Sprite title =new Sprite(175, 50,Resource.gameOverRegion);
		rect.attachChild(title);
		// Grows to 1.5 times its size while pressed or dragged on and returns to normal otherwise;
		// it acts only on release, and returning true consumes every touch.
		Sprite menuButton = new Sprite(85, 175, Resource.menuRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					pContext.showMenu();
				} else if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) 
				{
					this.setScale(1.5f);
				}
				else
				{
					this.setScale(1.0f);
				}
				return true;
			}
		};
		Sprite exitButton = new Sprite(315, 175, Resource.exitRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					pContext.finish();
				} else if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) 
				{
					this.setScale(1.5f);
				}
				else
				{
					this.setScale(1.0f);
				}
				return true;
			}
		};
		this.attachChild(rect);
		rect.attachChild(menuButton);
		rect.attachChild(exitButton);
		this.registerTouchArea(menuButton);
		this.registerTouchArea(exitButton);
		// The buttons are children of the dialog, so their positions are relative to it, yet they
		// are registered on the scene for touches; binding keeps a touch that starts on a button
		// delivered to it as it moves.
		this.setTouchAreaBindingEnabled(true);
	}
}
