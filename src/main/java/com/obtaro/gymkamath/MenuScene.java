/*
 * Builds the main menu: a background whose layers stay still except the clouds, a logo, a resting
 * bunny and four tiled buttons, plus the operator-select and options child scenes. The buttons can
 * be touched only after onLoadScene has run, and the play and options handlers rely on
 * selectOperator and optionsScene, which are assigned only at its end. Choosing an operator clears
 * the child scene and fades a hidden full-screen black rectangle in. It then waits, resets the
 * rectangle and starts the game through the activity with the chosen operator.
 */
package com.obtaro.gymkamath;

import com.obtaro.gymkamath.bunnymarathon.Bunny;
import com.obtaro.gymkamath.bunnymarathon.BunnyMarathonPuzzle;
import com.obtaro.gymkamath.config.Resource;
import com.obtaro.gymkamath.config.ScreenInfo;
import com.obtaro.util.SpriteBackground;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

public class MenuScene extends Scene {
	/**
	 * Kept as a field because the update handler must keep advancing its animation after
	 * onLoadScene returns.
	 */
	private AnimatedSprite grass1;
	private GameActivity context;
	private SelectOperatorScene selectOperator;
	private OptionsScene optionsScene;
	
	public MenuScene(GameActivity pContext){
		super();
		this.context = pContext;
	}

	public void onLoadScene(){
		// Full-screen black overlay used for the fade before a game starts. It begins hidden,
		// transparent and skipped by updates, so it does nothing until an operator is chosen.
		final Rectangle rect = new Rectangle(0, 0, ScreenInfo.RATIO_WIDTH, ScreenInfo.RATIO_HEIGHT);
		rect.setVisible(false);
		rect.setIgnoreUpdate(true);
		rect.setAlpha(0);
		rect.setColor(0, 0, 0);
		//Create Background Sprite
		SpriteBackground mountain   = new SpriteBackground(0, 0, Resource.mountainRegion);
		SpriteBackground grass2 	= new SpriteBackground(0, 340, Resource.grassRegion2);
		SpriteBackground street 	= new SpriteBackground(0, 200, Resource.streetRegion);
		SpriteBackground cloud 		= new SpriteBackground(0, 0, Resource.cloudRegion);
		grass1 = new AnimatedSprite(0, 135, Resource.grassRegion1.clone());
		// Switches frames every 700 ms, but only while onUpdate is called on the sprite; see the
		// update handler below.
		grass1.animate(700);
		
		//Create Parallax Background
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 0);
		// Every layer except the clouds has factor 0, so only the cloud layer scrolls; a layer
		// with a larger factor moves faster.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, mountain));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, grass1));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, grass2));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, street));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(BunnyMarathonPuzzle.CLOUD_PARALLAX_FACTOR, cloud));
		autoParallaxBackground.setParallaxChangePerSecond(BunnyMarathonPuzzle.PARALLAX_PER_SECOND);
		this.setBackground(autoParallaxBackground);
		
		Sprite logo = new Sprite(0, 100, Resource.logoRegion);
		attachChild(logo);
		
		Bunny bunny = new Bunny(350, 160, Resource.bunnyRegion.clone());
		bunny.setState(Bunny.STATE_REST);
		attachChild(bunny);
		
		// Create Main menu
		TiledSprite play = new TiledSprite(500, 20, Resource.playRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Tile 1 is the pressed look, shown on down and move. Release restores tile 0 and
				// opens operator selection as a child scene that takes touches modally while this
				// menu keeps drawing and updating. The other three buttons use the same tile
				// pattern.
				if (pSceneTouchEvent.isActionUp()){
			        setCurrentTileIndex(0);
			        setChildScene(selectOperator, false, false, true);
				}else if (pSceneTouchEvent.isActionDown()){
					setCurrentTileIndex(1);
				}else if (pSceneTouchEvent.isActionMove()){
					setCurrentTileIndex(1);
				}else{
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
		attachChild(play);
		
		TiledSprite about = new TiledSprite(500, 120, Resource.aboutRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()){
			        setCurrentTileIndex(0);
			        context.showHelp();
				}else if (pSceneTouchEvent.isActionDown()){
					setCurrentTileIndex(1);
				}else if (pSceneTouchEvent.isActionMove()){
					setCurrentTileIndex(1);
				}else{
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
		attachChild(about);
		
		TiledSprite options = new TiledSprite(500, 220, Resource.optionsRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()){
			        setCurrentTileIndex(0);
			        // onShow reloads the controls from the current settings each time, so changes
			        // made elsewhere, such as the pause screen toggles, appear here.
			        setChildScene(optionsScene, false, false, true);
			        optionsScene.onShow();
				}else if (pSceneTouchEvent.isActionDown()){
					setCurrentTileIndex(1);
				}else if (pSceneTouchEvent.isActionMove()){
					setCurrentTileIndex(1);
				}else{
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
		attachChild(options);
		
		TiledSprite exit = new TiledSprite(500, 320, Resource.exitMainRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()){
					context.finish();
			        setCurrentTileIndex(0);
				}else if (pSceneTouchEvent.isActionDown()){
					setCurrentTileIndex(1);
				}else if (pSceneTouchEvent.isActionMove()){
					setCurrentTileIndex(1);
				}else{
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
		attachChild(exit);
		// Attached last so the fade overlay draws above the logo, bunny and buttons.
		attachChild(rect);
		// Binding keeps move and up events going to the button that received the down event, so a
		// press that slides off still reaches that button's handler.
		setTouchAreaBindingEnabled(true);
		// grass1 lives in the background rather than among the scene's children, so this handler
		// drives its animation each frame.
		registerUpdateHandler(new IUpdateHandler() {
			public void reset() {}
			public void onUpdate(final float pSecondsElapsed) {
				grass1.onUpdate(pSecondsElapsed);
			}
		});
		
		registerTouchArea(play);
		registerTouchArea(about);
		registerTouchArea(exit);
		registerTouchArea(options);
		
		selectOperator = new SelectOperatorScene(){
			public void onSelectOperator(final int pOperatorSelected){
				// The scene changes are queued on the engine's update thread rather than made
				// directly from the touch callback.
				context.getEngine().runOnUpdateThread(new Runnable(){
					public void run(){
						MenuScene.this.clearChildScene();
						rect.setIgnoreUpdate(false);
						rect.setVisible(true);
						// AlphaModifier fades the overlay from alpha 0 to 1 over 1 second, and
						// DelayModifier then holds it black for 1 more second. The game therefore
						// starts about 2 seconds after the choice.
						rect.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								context.getEngine().runOnUpdateThread(new Runnable(){
									public void run(){
										// Returns the overlay to its hidden, transparent,
										// non-updating state so a later fade from this menu starts
										// again at alpha 0.
										rect.clearEntityModifiers();
										rect.setVisible(false);
										rect.setIgnoreUpdate(true);
										rect.setAlpha(0);
										// disable pause
										Resource.isPause = false;
										context.startGame(pOperatorSelected);
									}
								});
							}
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
						}, new AlphaModifier(1, 0, 1), new DelayModifier(1)));
					}
				});
			}
		};
		
		optionsScene = new OptionsScene();
	}
}
