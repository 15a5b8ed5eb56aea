/*
 * Shared, app-wide static storage for the game's texture regions, fonts, a pause flag and a HUD,
 * read by classes such as LiveBar without being passed references. Nothing here loads or assigns
 * any value, so each field stays null until other code sets it, and isPause starts false. Every
 * field is public and mutable, so whichever code assigns one last decides what all readers see.
 */
package com.obtaro.gymkamath.config;

import com.obtaro.gymkamath.bunnymarathon.HUD;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Resource {
	/**
	 * Global pause flag shared by every reader of this class, not tied to any one scene.
	 */
	public static boolean isPause = false;
	//map background
	public static TextureRegion cloudRegion;
	public static TextureRegion shadowRegion;

	public static TextureRegion boardRegion;
	public static TextureRegion selectOperatorBoardRegion;
	public static TextureRegion dialogRegion;
	public static TextureRegion streetRegion;
	public static TextureRegion mountainRegion;
	/**
	 * The grass and tree slots that hold TiledTextureRegion values carry several frames for
	 * animation, while grassRegion2 is a single frame.
	 */
	public static TiledTextureRegion grassRegion1;
	public static TextureRegion grassRegion2;
	public static TiledTextureRegion treeRegion1;
	public static TiledTextureRegion treeRegion2;
	public static TiledTextureRegion treeRegion3;
	public static TiledTextureRegion treeRegion4;
	
	//in game
	public static Font scoreFont;
	public static TiledTextureRegion bunnyRegion;
	public static TiledTextureRegion bagRockRegion;
	public static Font answerFont;
	/**
	 * LiveBar reads this in its constructor, so it must be assigned before any LiveBar is created.
	 */
	public static TextureRegion heartRegion;
	
	//selectoperator
	public static Font selectOperatorFont;
	public static TextureRegion logoRegion;
	public static TextureRegion additionRegion;
	public static TextureRegion subtractionRegion;
	public static TextureRegion multiplicationRegion;
	public static TextureRegion divisionRegion;

	public static TiledTextureRegion aboutRegion;
	public static TiledTextureRegion playRegion;
	public static TiledTextureRegion exitMainRegion;

	//pause game
	public static TextureRegion pauseRegion;
	public static TextureRegion resumeRegion;
	public static TextureRegion pauseTitleRegion;
	public static Font tutorialFont;

	//summary
	public static TextureRegion gameOverRegion;
	public static TextureRegion exitRegion;
	public static TextureRegion menuRegion;
	public static TextureRegion nextRegion;
	public static TextureRegion prevRegion;
	public static TextureRegion stardustRegion;
	public static TextureRegion randomizeRegion;
	/**
	 * A single shared HUD instance, so every reader sees the same one.
	 */
	public static HUD hud;

	//options
	public static TiledTextureRegion optionsRegion; // select/active
	public static TiledTextureRegion soundRegion; // enable/disable 
	public static TiledTextureRegion musicRegion; // enable/disable
	public static TiledTextureRegion vibratorRegion; //enable/disable
	
	//animation game
	public static TiledTextureRegion pandaRegion;
	public static TiledTextureRegion failRegion;
	public static TextureRegion carrotRegion ;
}
