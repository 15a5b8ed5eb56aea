/*
 * Pause dialog drawn over the game as a camera scene. Its resume, menu and exit sprites call into
 * GameActivity, and three icon toggles control music, sound and vibration. The action sprites grow
 * to 1.5 scale while pressed and act only on release. The toggles act on touch down, flipping the
 * shared GAMEUSER_EFFECT_MACHINE setting and showing tile 0 for enabled and 1 for disabled. The
 * constructor never sets the toggle tiles, so they match the settings only after update runs.
 */
package com.obtaro.gymkamath;

import com.obtaro.gymkamath.config.Resource;
import com.obtaro.util.SpriteBackground;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class PauseScene extends CameraScene {
	private TiledSprite musicToggle;
	private TiledSprite soundToggle;
	private TiledSprite vibratorToggle;
	
	public PauseScene(Camera pCamera, final GameActivity pContext) {
		super(pCamera);
		// Disabling the background leaves the paused game visible around the dialog.
		setBackgroundEnabled(false);
		
		// Prepare dialog
		SpriteBackground rect = new SpriteBackground(125, 25, Resource.dialogRegion);
		Sprite pauseTitle = new Sprite(175, 61, Resource.pauseTitleRegion);
		
		rect.attachChild(pauseTitle);
		
		// Prepare menu
		final Sprite resume = new Sprite(75, 175, Resource.resumeRegion){
			// Down and move show the pressed 1.5 scale. Release restores 1.0 and then resumes, and
			// any other action only restores the scale. Menu and exit below follow the same
			// pattern.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()){
					this.setScale(1.0f);
					pContext.resumeGame();
				}else if (pSceneTouchEvent.isActionDown()){
					this.setScale(1.5f);
				}else if (pSceneTouchEvent.isActionMove()){
					this.setScale(1.5f);
				}else{
					this.setScale(1.0f);
				}
				return true;
			}
		};
		
		final Sprite menu = new Sprite(225, 175, Resource.menuRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()){
					this.setScale(1.0f);
					pContext.showMenu();
				}else if (pSceneTouchEvent.isActionDown()){
					this.setScale(1.5f);
				}else if (pSceneTouchEvent.isActionMove()){
					this.setScale(1.5f);
				}else{
					this.setScale(1.0f);
				}
				return true;
			}
		};
		
		final Sprite exit = new Sprite(375, 175, Resource.exitRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()){
					this.setScale(1.0f);
					pContext.finish();
				}else if (pSceneTouchEvent.isActionDown()){
					this.setScale(1.5f);
				}else if (pSceneTouchEvent.isActionMove()){
					this.setScale(1.5f);
				}else{
					this.setScale(1.0f);
				}
				return true;
			}
		};
		
		this.attachChild(rect);
		rect.attachChild(resume);
		rect.attachChild(menu);
		rect.attachChild(exit);
		// The sprites are children of the dialog, but touches reach them only through touch areas
		// registered on this scene.
		registerTouchArea(resume);
		registerTouchArea(menu);
		registerTouchArea(exit);
		// Add config value
		Rectangle configBar = new Rectangle(310, 280, 240, 64);
		configBar.setColor(0, 0, 0, 0);
		
		musicToggle = new TiledSprite(0, 0, Resource.musicRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acting only on down means one tap flips the setting once, while move and up are
				// ignored. The tile is then read back from the stored value, so it shows what the
				// setting actually holds.
				if(pSceneTouchEvent.isActionDown()){
					GameActivity.GAMEUSER_EFFECT_MACHINE.setMusicEnabled(!GameActivity.GAMEUSER_EFFECT_MACHINE.getMusicEnabled());
					if (GameActivity.GAMEUSER_EFFECT_MACHINE.getMusicEnabled())
						setCurrentTileIndex(0);
					else setCurrentTileIndex(1);
				}
				
				return true;
			}
		};
		configBar.attachChild(musicToggle);
		
		soundToggle = new TiledSprite(80, 0, Resource.soundRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					GameActivity.GAMEUSER_EFFECT_MACHINE.setSoundEnabled(!GameActivity.GAMEUSER_EFFECT_MACHINE.getSoundEnabled());
					if (GameActivity.GAMEUSER_EFFECT_MACHINE.getSoundEnabled())
						setCurrentTileIndex(0);
					else setCurrentTileIndex(1);
				}
				
				return true;
			}
		};
		configBar.attachChild(soundToggle);
		
		vibratorToggle = new TiledSprite(160, 0, Resource.vibratorRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					GameActivity.GAMEUSER_EFFECT_MACHINE.setVibrateEnabled(!GameActivity.GAMEUSER_EFFECT_MACHINE.getVibrateEnabled());
					if (GameActivity.GAMEUSER_EFFECT_MACHINE.getVibrateEnabled())
						setCurrentTileIndex(0);
					else setCurrentTileIndex(1);
				}
				
				return true;
			}
		};
		configBar.attachChild(vibratorToggle);
		rect.attachChild(configBar);
		registerTouchArea(musicToggle);
		registerTouchArea(soundToggle);
		registerTouchArea(vibratorToggle);
		this.setTouchAreaBindingEnabled(true);
	}
	
	
	/**
	 * Reloads all three toggle tiles from the shared settings so changes made on the options
	 * screen appear here. For example, disabling music there gives musicToggle tile 1.
	 */
	public void update(){
		if (GameActivity.GAMEUSER_EFFECT_MACHINE.getMusicEnabled())
			musicToggle.setCurrentTileIndex(0);
		else musicToggle.setCurrentTileIndex(1);
		
		if (GameActivity.GAMEUSER_EFFECT_MACHINE.getSoundEnabled())
			soundToggle.setCurrentTileIndex(0);
		else soundToggle.setCurrentTileIndex(1);
		
		if (GameActivity.GAMEUSER_EFFECT_MACHINE.getVibrateEnabled())
			vibratorToggle.setCurrentTileIndex(0);
		else vibratorToggle.setCurrentTileIndex(1);
	}
}
