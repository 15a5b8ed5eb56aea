/*
 * Options panel opened over the menu as a child scene, with four ListButtons for music, sound,
 * vibration and number range that write to GameActivity.GAMEUSER_EFFECT_MACHINE when their index
 * changes. For the three switches, index 0 means enabled and any other index means disabled. The
 * range button maps indexes 0 to 3 to the fixed MathFactory ranges and anything else to auto
 * increase. onShow does the reverse, reading the settings back into the buttons; it runs at the
 * end of the constructor and again each time the menu opens this scene.
 */
package com.obtaro.gymkamath;

import com.obtaro.gymkamath.config.Resource;
import com.obtaro.util.ListButton;
import com.obtaro.util.MathFactory;
import com.obtaro.util.SpriteBackground;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;

public class OptionsScene extends Scene{

	public static final String OPTIONS_TITLE = "Options";
	
	public ListButton btnMusic;
	public ListButton btnSound;
	public ListButton btnVibration;
	public ListButton btnRange;
	
	public OptionsScene(){
		super();
		// With no background drawn, the menu behind stays visible around the options board.
		setBackgroundEnabled(false);
		
		SpriteBackground optionsBoard = new SpriteBackground(30, 25, Resource.selectOperatorBoardRegion);
		Text optionsLabel = new Text(300, 35, Resource.selectOperatorFont, OPTIONS_TITLE);
		optionsBoard.attachChild(optionsLabel);
		
		attachChild(optionsBoard);
		
		// init and add control
		btnMusic = new ListButton(53, 100, "Music", Resource.selectOperatorFont, Resource.prevRegion, Resource.nextRegion, new String[]{"Enabled", "Disabled"}){
			@Override
			protected void onIndexChanged() {
				if (getCurrentItemIndex() == 0)
					GameActivity.GAMEUSER_EFFECT_MACHINE.setMusicEnabled(true);
				else GameActivity.GAMEUSER_EFFECT_MACHINE.setMusicEnabled(false);
			}
		};
		// Seeds the switch from the stored setting; onShow later sets it again together with the
		// range.
		if(GameActivity.GAMEUSER_EFFECT_MACHINE.getMusicEnabled()){
			btnMusic.setCurrentItemIndex(0);
		}else{
			btnMusic.setCurrentItemIndex(1);
		}
		optionsBoard.attachChild(btnMusic);
		btnMusic.registerTouchArea(this);
		
		btnSound = new ListButton(53, 170, "Sound", Resource.selectOperatorFont, Resource.prevRegion, Resource.nextRegion, new String[]{"Enabled", "Disabled"}){
			@Override
			protected void onIndexChanged() {
				if (getCurrentItemIndex() == 0)
					GameActivity.GAMEUSER_EFFECT_MACHINE.setSoundEnabled(true);
				else GameActivity.GAMEUSER_EFFECT_MACHINE.setSoundEnabled(false);
			}
		};
		if(GameActivity.GAMEUSER_EFFECT_MACHINE.getSoundEnabled()){
			btnSound.setCurrentItemIndex(0);
		}else{
			btnSound.setCurrentItemIndex(1);
		}
		optionsBoard.attachChild(btnSound);
		btnSound.registerTouchArea(this);
		
		btnVibration = new ListButton(53, 240, "Vibration", Resource.selectOperatorFont, Resource.prevRegion, Resource.nextRegion, new String[]{"Enabled", "Disabled"}){
			@Override
			protected void onIndexChanged() {
				if (getCurrentItemIndex() == 0)
					GameActivity.GAMEUSER_EFFECT_MACHINE.setVibrateEnabled(true);
				else GameActivity.GAMEUSER_EFFECT_MACHINE.setVibrateEnabled(false);
			}
		};
		if(GameActivity.GAMEUSER_EFFECT_MACHINE.getVibrateEnabled()){
			btnVibration.setCurrentItemIndex(0);
		}else{
			btnVibration.setCurrentItemIndex(1);
		}
		optionsBoard.attachChild(btnVibration);
		btnVibration.registerTouchArea(this);
		
		btnRange = new ListButton(53, 310, "Range", Resource.selectOperatorFont, Resource.prevRegion, Resource.nextRegion, new String[]{"0 to 10", "10 to 20", "20 to 50", "50 to 100", "Auto Increase"}){
			@Override
			protected void onIndexChanged() {
				// Indexes follow the label order above. Index 4, "Auto Increase", and any other
				// value fall to the default branch.
				switch(getCurrentItemIndex()){
					case 0:
						GameActivity.GAMEUSER_EFFECT_MACHINE.setRange(MathFactory.RANGE_0_TO_10);
						break;
					case 1:
						GameActivity.GAMEUSER_EFFECT_MACHINE.setRange(MathFactory.RANGE_10_TO_20);
						break;
					case 2:
						GameActivity.GAMEUSER_EFFECT_MACHINE.setRange(MathFactory.RANGE_20_TO_50);
						break;
					case 3:
						GameActivity.GAMEUSER_EFFECT_MACHINE.setRange(MathFactory.RANGE_50_TO_100);
						break;
					default:
						GameActivity.GAMEUSER_EFFECT_MACHINE.setRange(MathFactory.RANGE_AUTO_INCREASE);
						break;
				}
			}
		};
		optionsBoard.attachChild(btnRange);
		btnRange.registerTouchArea(this);
		
		// Lets a control keep receiving move and up events after the finger slides off it.
		setTouchAreaBindingEnabled(true);
		
		// Runs last because it needs all four buttons to exist, and it is the only place btnRange
		// gets its starting index.
		onShow();
	}
	
	/**
	 * Safe to call repeatedly; each call only copies the current settings into the four buttons.
	 */
	public void onShow(){
		if(GameActivity.GAMEUSER_EFFECT_MACHINE.getMusicEnabled()){
			btnMusic.setCurrentItemIndex(0);
		}else{
			btnMusic.setCurrentItemIndex(1);
		}
		
		if(GameActivity.GAMEUSER_EFFECT_MACHINE.getSoundEnabled()){
			btnSound.setCurrentItemIndex(0);
		}else{
			btnSound.setCurrentItemIndex(1);
		}
		
		if(GameActivity.GAMEUSER_EFFECT_MACHINE.getVibrateEnabled()){
			btnVibration.setCurrentItemIndex(0);
		}else{
			btnVibration.setCurrentItemIndex(1);
		}
		// select range
		switch(GameActivity.GAMEUSER_EFFECT_MACHINE.getRange()){
			case MathFactory.RANGE_0_TO_10:
				btnRange.setCurrentItemIndex(0);
				break;
			case MathFactory.RANGE_10_TO_20:
				btnRange.setCurrentItemIndex(1);
				break;
			case MathFactory.RANGE_20_TO_50:
				btnRange.setCurrentItemIndex(2);
				break;
			case MathFactory.RANGE_50_TO_100:
				btnRange.setCurrentItemIndex(3);
				break;
			default:
				btnRange.setCurrentItemIndex(4);	
		}
	}
}
