/*
 * Hosts an AndEngine game inside an Android layout: the engine draws into the layout's render
 * view, the menu scene is shown at once, and loadingRunnable then loads every texture, font, music
 * track and sound on the update thread. Scenes call back into showMenu, startGame, showHelp,
 * pauseGame and resumeGame to switch what the engine shows. The static Resource class carries the
 * loaded regions, fonts, the HUD and the pause flag between the activity and the scenes. A handler
 * timer flips a banner layout between visible and gone, and the lifecycle callbacks forward pause,
 * resume and stop to the sound engine once it exists.
 */
package com.obtaro.gymkamath;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.obtaro.gymkamath.bunnymarathon.BunnyMarathonPuzzle;
import com.obtaro.gymkamath.bunnymarathon.HUD;
import com.obtaro.gymkamath.config.Resource;
import com.obtaro.gymkamath.config.ScreenInfo;
import com.obtaro.util.SoundVibratorEngine;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GameActivity extends LayoutGameActivity{
	//Configure start
	public static final String HELP_CONTENT = "Developed by Example Studio\n\n" + 
											"Contact: support@studio.example\n\n" + 
											"Math Gym is an educational app to learn mathematics."+
											" Enjoy the math challenges that will test your skills."+ 
											" Ideal for children but also fun for adults to practice"+
											" math!\n\n" + 
											"Sounds from freesound.org";
	//Configure end
	public static final int GAME_MUSIC_ID = 0;
	public static final int MENU_MUSIC_ID = 1;
	/**
	 * The sound IDs reuse 0 and 1 because addSound and addMusic are keyed separately, so 0 names
	 * the game music in one and the incorrect sound in the other.
	 */
	public static final int INCORRECT_SOUND_ID = 0;
	public static final int CORRECT_SOUND_ID = 1;
	/**
	 * Sized to ScreenInfo's ratio dimensions in onLoadEngine, and shared with the pause scene
	 * built at the end of loading.
	 */
	private Camera camera;
	/**
	 * Created in onLoadScene and kept so that showMenu can return to this same instance and
	 * pauseGame can check for and close child scenes on it.
	 */
	private MenuScene menu;
	private PauseScene mPauseScene;
	/**
	 * Static and null until loadingRunnable has run on the update thread; the lifecycle callbacks
	 * below check for null because they can run before loading ends.
	 */
	public static SoundVibratorEngine GAMEUSER_EFFECT_MACHINE;
	private Button m_divmobbutton = null;
	private Handler mTimerHandler = new Handler();
	/**
	 * The visibility to apply on the next timer tick; the task flips it after each tick.
	 */
	private boolean m_showingads = true;
	/**
	 * The delay between banner ticks in milliseconds, so 60000 is one minute.
	 */
	private long m_timetoshowads = 60000;
	private RelativeLayout m_divmobbanner = null;
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Resource is static, so the pause flag and the HUD are reset here for each new activity
		// instance rather than carried over from an earlier one.
		Resource.isPause = false;
		Resource.hud = new HUD(this);
		// The field is static and outlives this activity instance, so it is cleared until this
		// instance's loadingRunnable creates a new engine for it.
		GAMEUSER_EFFECT_MACHINE = null;
		// These lookups rely on the layout from getLayoutID already being set by super.onCreate.
		m_divmobbanner = (RelativeLayout) findViewById(R.id.divmobbanner);
		m_divmobbutton = (Button)findViewById(R.id.btndivmob);
		// Tries the store's market URI first and, when no activity can handle it, a web URL; if
		// that is unresolved too, the second exception is swallowed and the tap does nothing.
		m_divmobbutton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
				    String url = "market://search?q=pub:examplestudio";
				    Intent i = new Intent(Intent.ACTION_VIEW);
				    i.setData(Uri.parse(url));
				    startActivity(i);
				} catch (ActivityNotFoundException e) {
				    // Fall back to the Amazon store when no market app is installed
				    try {
						String url = "http://www.amazon.com/gp/mas/dl/android?p=com.example.spacewar.gamelite&showAll=1";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
				    }
				    catch (ActivityNotFoundException ex) {

				    }
				}
			}
		});
		// Removing first leaves at most one pending post before the first tick is scheduled
		// m_timetoshowads ms out.
		mTimerHandler.removeCallbacks(mUpdateTimerTask);
		mTimerHandler.postDelayed(mUpdateTimerTask, m_timetoshowads);
	}
	@Override 
	public void onStart() { 
		super.onStart(); 
		// Analytics tracking started here is paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	} 
	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.render_view;
	}
	@Override
	public Engine onLoadEngine() {
		// The camera covers ScreenInfo's logical size and FillResolutionPolicy stretches it over
		// the whole surface, so scenes lay out in these fixed coordinates on any device
		// resolution.
		this.camera = new Camera(0, 0, ScreenInfo.RATIO_WIDTH, ScreenInfo.RATIO_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true,EngineOptions.ScreenOrientation.LANDSCAPE,new FillResolutionPolicy(),this.camera);
		// The engine's music and sound managers are only available when these options are set
		// before the engine is built, and SoundVibratorEngine is created on this engine later.
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		return new Engine(engineOptions);
	}
	@Override
	public void onLoadResources() {
		
	} 
	@Override
	public Scene onLoadScene() { 
		// The menu is returned at once so a scene exists while textures load; its own onLoadScene
		// runs at the end of loadingRunnable.
		this.menu = new MenuScene(this);
		// runOnUpdateThread queues the load for the engine's update thread, so it runs after this
		// method has returned the menu.
		this.runOnUpdateThread(this.loadingRunnable);
		return this.menu;  
	}   
	@Override
	public void onLoadComplete() {

	}
	public void showMenu()
	{
		// Swaps back to the kept menu instance and switches to the menu track;
		// GAMEUSER_EFFECT_MACHINE must already exist, so this is only for use after loading.
		this.mEngine.setScene(menu);
		GAMEUSER_EFFECT_MACHINE.setCurrentMusic(MENU_MUSIC_ID);
	}
	public void startGame(int pOperator) {
		// Each game is a new run: score 0 and full lives, with the best score kept.
		Resource.hud.reset();
		// The puzzle gets the chosen operator and the range held by GAMEUSER_EFFECT_MACHINE, and
		// the music switches to the game track only after the scene is set.
		BunnyMarathonPuzzle tmpBunnyMarathon = new BunnyMarathonPuzzle(this,pOperator,GAMEUSER_EFFECT_MACHINE.getRange());
		this.mEngine.setScene(tmpBunnyMarathon);
		GAMEUSER_EFFECT_MACHINE.setCurrentMusic(GAME_MUSIC_ID);
	}
	public void showHelp() {
		// Builds a plain dialog with the help text, the logo string as its title and the logo
		// drawable as its icon; its single button only dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
		builder.setMessage(HELP_CONTENT).setTitle(R.string.logo).setIcon(R.drawable.logo);
		builder.setNegativeButton("Ok", new DialogInterface.OnClickListener(){
		    public void  onClick(DialogInterface dialog, int which) { 
		        dialog.dismiss(); 
		    }
		});
		builder.show();
	}    

	// Toggles the banner's visibility on every tick
	private Runnable mUpdateTimerTask = new Runnable() {
		// After applying the flag it reposts itself, so the single post from onCreate keeps it
		// running every m_timetoshowads ms until onDestroy removes it.
		public void run() {
			if (GameActivity.this.m_divmobbanner != null) {
				if (GameActivity.this.m_showingads)
					GameActivity.this.m_divmobbanner.setVisibility(View.VISIBLE);
				else
					GameActivity.this.m_divmobbanner.setVisibility(View.GONE);
			}
			// The flag flips after it has been applied, so the banner alternates: ticks 1, 3 and 5
			// (at 60, 180 and 300 seconds) show it, and ticks 2, 4 and 6 hide it.
			if (GameActivity.this.m_showingads)
				GameActivity.this.m_showingads = false;
			else
				GameActivity.this.m_showingads = true;
			GameActivity.this.mTimerHandler.postDelayed(this, GameActivity.this.m_timetoshowads);
		}
	};

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Back works as a pause toggle: the first press goes through pauseGame, and a press while
		// paused resumes; the event is not passed to super for Back.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if(!Resource.isPause) {
				pauseGame();
			} else {
				resumeGame();
			}
			return false;
		}
		return super.onKeyDown(pKeyCode, pEvent);	
	}
	public void pauseGame()
	{
		// Compares exact classes, so only a BunnyMarathonPuzzle itself gets the pause overlay; any
		// other scene class falls through to the finish branch, including a subclass of either
		// checked class.
		if(this.mEngine.getScene().getClass() == BunnyMarathonPuzzle.class) {
			Resource.isPause = true;
			// mPauseScene exists only after loadingRunnable has finished.
			this.mPauseScene.update();
			// With modal draw false the puzzle stays drawn under the overlay, while modal update
			// and touch stop it from running or taking touches until resumeGame clears the child.
			this.mEngine.getScene().setChildScene(mPauseScene, false, true, true);	
		}
		else if(this.mEngine.getScene().getClass() == MenuScene.class){
			// On the menu, Back first closes any child scene open over it and only finishes the
			// activity when none is open.
			if (this.menu.hasChildScene()){
				this.menu.clearChildScene();
			}
			else
				finish();
		}
		else
			finish();
	}
	public void resumeGame()
	{
		// Clears whatever child scene is on the current scene, which during a game is the pause
		// overlay, and then lifts the shared pause flag.
		this.mEngine.getScene().clearChildScene();
		Resource.isPause = false;
	}
	/**
	 * Runs once, queued from onLoadScene. Every region and font is stored in Resource before the
	 * menu is loaded and the pause scene is built at the end, and the sound engine is created just
	 * before them so that the menu music starts last.
	 */
	public Runnable loadingRunnable = new Runnable() {
		public void run() {
			// Images are placed at fixed x,y offsets that must fit inside the atlas and must not
			// overlap; here four pause images stack in one column at y 0, 50, 100 and 150 of a 256
			// by 256 atlas, so the first three can be at most 50 pixels tall.
			BitmapTextureAtlas tmpbtaPauseScene = new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			Resource.resumeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaPauseScene, GameActivity.this, "gfx/resume.png", 0, 0);
			Resource.menuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaPauseScene, GameActivity.this, "gfx/menu.png", 0, 50);
			Resource.exitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaPauseScene, GameActivity.this, "gfx/exit.png", 0, 100);
			Resource.pauseTitleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaPauseScene, GameActivity.this, "gfx/pause_title.png", 0, 150);
			// Loading after all createFromAsset calls sends the atlas, with every region placed on
			// it, to the texture manager.
			GameActivity.this.mEngine.getTextureManager().loadTexture(tmpbtaPauseScene);
			
			BitmapTextureAtlas tmpbtaScoreFont = new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// Each font needs its own atlas loaded as a texture and must also be registered with
			// the font manager; both steps are done for every font here.
			Resource.scoreFont =  new Font(tmpbtaScoreFont, Typeface.DEFAULT_BOLD, 25, true, Color.rgb(184, 245, 0));
			GameActivity.this.mEngine.getTextureManager().loadTexture(tmpbtaScoreFont);
			GameActivity.this.mEngine.getFontManager().loadFont(Resource.scoreFont);

			BitmapTextureAtlas tmpbtaBgPuzzle = new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
			Resource.streetRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaBgPuzzle, GameActivity.this, "gfx/street.png", 0, 0);
			Resource.mountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaBgPuzzle, GameActivity.this, "gfx/mountain.png", 0, 160);
			// Tiled regions split the image into columns by rows, here 1 by 2, so grassRegion1 has
			// two frames stacked vertically.
			Resource.grassRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tmpbtaBgPuzzle, GameActivity.this, "gfx/grass01.png", 0, 360,1,2);
			Resource.grassRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaBgPuzzle, GameActivity.this, "gfx/grass02.png", 0, 490);
			Resource.cloudRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaBgPuzzle, GameActivity.this, "gfx/cloud.png", 0, 630);
			// The four tree strips sit side by side every 200 pixels at y 780, each split 2
			// columns by 1 row, so each strip can be at most 200 pixels wide.
			Resource.treeRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tmpbtaBgPuzzle, GameActivity.this, "gfx/01.png", 0, 780,2,1);
			Resource.treeRegion2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tmpbtaBgPuzzle, GameActivity.this, "gfx/02.png", 200, 780,2,1);
			Resource.treeRegion3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tmpbtaBgPuzzle, GameActivity.this, "gfx/03.png", 400, 780,2,1);
			Resource.treeRegion4 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tmpbtaBgPuzzle, GameActivity.this, "gfx/04.png", 600, 780,2,1);
			Resource.shadowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaBgPuzzle, GameActivity.this, "gfx/shadow.png", 0, 850);
			GameActivity.this.mEngine.getTextureManager().loadTexture(tmpbtaBgPuzzle);
			
			BitmapTextureAtlas tmpbtaObject = new BitmapTextureAtlas(1024, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			Resource.boardRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaObject, GameActivity.this, "gfx/board.png", 0, 0);
			Resource.pandaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tmpbtaObject, GameActivity.this, "gfx/panda.png", 0, 150,3,1);
			Resource.bagRockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tmpbtaObject, GameActivity.this, "gfx/bag_and_rock.png", 0, 300,2,1);
			Resource.pauseRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaObject, GameActivity.this, "gfx/pause.png", 700, 0);
			Resource.carrotRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaObject, GameActivity.this, "gfx/carrot.png", 751, 0);
			GameActivity.this.mEngine.getTextureManager().loadTexture(tmpbtaObject);
			
			BitmapTextureAtlas tutorialFont= new BitmapTextureAtlas(512, 512,TextureOptions.DEFAULT);
			BitmapTextureAtlas bagFont= new BitmapTextureAtlas(512, 512,TextureOptions.DEFAULT);
			BitmapTextureAtlas selectFont= new BitmapTextureAtlas(512, 512,TextureOptions.DEFAULT);
			// The two journal fonts come from the same asset at sizes 40 and 30, but each has its
			// own atlas; the answer font is built through FontFactory from the other asset.
			Resource.tutorialFont =  new Font(tutorialFont, Typeface.createFromAsset(getAssets(), "fnt/journal.ttf"), 40, true, Color.WHITE);
			Resource.answerFont =  FontFactory.createFromAsset(bagFont, GameActivity.this, "fnt/ballpark.ttf", 40, true, Color.BLUE);
			Resource.selectOperatorFont =  new Font(selectFont, Typeface.createFromAsset(getAssets(), "fnt/journal.ttf"), 30, true, Color.WHITE);
			GameActivity.this.mEngine.getTextureManager().loadTexture(tutorialFont);
			GameActivity.this.mEngine.getTextureManager().loadTexture(bagFont);
			GameActivity.this.mEngine.getTextureManager().loadTexture(selectFont);
			GameActivity.this.mEngine.getFontManager().loadFont(Resource.tutorialFont);
			GameActivity.this.mEngine.getFontManager().loadFont(Resource.answerFont);
			GameActivity.this.mEngine.getFontManager().loadFont(Resource.selectOperatorFont);
		
			BitmapTextureAtlas tmpbtaBunnyRabbit = new BitmapTextureAtlas(1024, 2048,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The 1024 by 2048 atlas holds the 6 by 4 bunny sheet from y 0 and the 4 by 4 fail
			// sheet from y 640.
			Resource.bunnyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tmpbtaBunnyRabbit,GameActivity.this, "gfx/bunny.png", 0, 0,6,4);
			Resource.failRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tmpbtaBunnyRabbit,GameActivity.this, "gfx/fail.png", 0, 640,4,4);
			GameActivity.this.mEngine.getTextureManager().loadTexture(tmpbtaBunnyRabbit);
			 
			BitmapTextureAtlas textureMenu = new BitmapTextureAtlas(512, 2048);
			// Each menu button is tiled 1 by 2, giving two stacked frames; the music, sound and
			// vibrate toggles sit 64 pixels apart on one row at y 1045.
			Resource.playRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureMenu,GameActivity.this,"gfx/play.png", 0, 0,1,2);
			Resource.aboutRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureMenu,GameActivity.this,"gfx/about.png", 0, 200,1,2);
			Resource.exitMainRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureMenu,GameActivity.this,"gfx/exit_main.png", 0, 400,1,2);
			Resource.optionsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureMenu,GameActivity.this,"gfx/options.png", 0, 600,1,2);
			Resource.logoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureMenu, GameActivity.this, "gfx/logo.png", 0, 800);
			Resource.musicRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureMenu,GameActivity.this,"gfx/music.png", 0, 1045,1,2);
			Resource.soundRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureMenu,GameActivity.this,"gfx/sound.png", 64, 1045,1,2);
			Resource.vibratorRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureMenu,GameActivity.this,"gfx/vibrate.png", 128, 1045,1,2);
			Resource.nextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureMenu, GameActivity.this, "gfx/next.png", 0, 1155);
			Resource.prevRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureMenu, GameActivity.this, "gfx/prev.png", 40, 1155);
			GameActivity.this.mEngine.getTextureManager().loadTexture(textureMenu);

			BitmapTextureAtlas textureEnvironments = new BitmapTextureAtlas(1024, 1024);
			Resource.dialogRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureEnvironments, GameActivity.this,"gfx/dialog.png", 0, 0);
			Resource.selectOperatorBoardRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureEnvironments, GameActivity.this,"gfx/select_operator_board.png", 0, 400);
			// The five operator icons sit 51 pixels apart on one row at y 830, below the dialog
			// and the operator board.
			Resource.additionRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureEnvironments, GameActivity.this,"gfx/addition.png", 0, 830);
			Resource.subtractionRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureEnvironments, GameActivity.this,"gfx/subtraction.png", 51, 830);
			Resource.multiplicationRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureEnvironments, GameActivity.this,"gfx/multiplication.png", 102, 830);
			Resource.divisionRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureEnvironments, GameActivity.this,"gfx/division.png", 153, 830);
			Resource.randomizeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureEnvironments, GameActivity.this,"gfx/randomize.png", 204, 830);
			Resource.gameOverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureEnvironments, GameActivity.this,"gfx/gameover.png", 0, 881);
			GameActivity.this.mEngine.getTextureManager().loadTexture(textureEnvironments);

			BitmapTextureAtlas tmpbtaEffect= new BitmapTextureAtlas(128, 64);
			Resource.stardustRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaEffect, GameActivity.this, "gfx/star_dust.png", 0, 0);
			Resource.heartRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmpbtaEffect, GameActivity.this, "gfx/heart.png", 32, 0);
			GameActivity.this.mEngine.getTextureManager().loadTexture(tmpbtaEffect);
			
			// The sound engine is created only here, after the engine exists, and its tracks and
			// sounds are registered under the ID constants declared above.
			GAMEUSER_EFFECT_MACHINE = new SoundVibratorEngine(GameActivity.this.mEngine, GameActivity.this);
			// Create gameuser music
			GAMEUSER_EFFECT_MACHINE.addMusic(GAME_MUSIC_ID, "sfx/maingame.ogg", true);
			GAMEUSER_EFFECT_MACHINE.addMusic(MENU_MUSIC_ID, "sfx/music.ogg", true);
			// Create gameuser sound
			GAMEUSER_EFFECT_MACHINE.addSound(INCORRECT_SOUND_ID, "sfx/incorrect.ogg");
			GAMEUSER_EFFECT_MACHINE.addSound(CORRECT_SOUND_ID, "sfx/correct.ogg");
			
			// Now that its regions are loaded, the menu builds itself; then the pause scene is
			// created on the shared camera, and only after that does the menu music start.
			GameActivity.this.menu.onLoadScene();
			GameActivity.this.mPauseScene = new PauseScene(GameActivity.this.camera, GameActivity.this);
			GAMEUSER_EFFECT_MACHINE.setCurrentMusic(MENU_MUSIC_ID);
		}
	};
	@Override
	protected void onDestroy() {
		// The HUD is written to preferences before the activity goes, and the banner task is
		// removed so that the handler stops reposting it for a destroyed activity.
		Resource.hud.saveToPreference();
		mTimerHandler.removeCallbacks(mUpdateTimerTask);
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		if(GAMEUSER_EFFECT_MACHINE != null)
		{
			GAMEUSER_EFFECT_MACHINE.onPauseGame();
		}
		// Going to the background takes the same path as Back: a running game gets the pause
		// overlay, and on the menu with no child scene open the activity finishes.
		pauseGame();
		super.onPause();
	}
	@Override
	protected void onResume() {
		if(GAMEUSER_EFFECT_MACHINE != null)
		{
			// Only the sound engine is resumed; a game paused in onPause stays behind its overlay
			// until the player resumes it.
			GAMEUSER_EFFECT_MACHINE.onResumeGame();
		}
		super.onResume();
	}
	@Override 
	protected void onStop() { 
		if(GAMEUSER_EFFECT_MACHINE != null)
		{
			// Stopping hands the sound engine its onDestroy call, and analytics tracking then ends
			// as paired with onStart.
			GAMEUSER_EFFECT_MACHINE.onDestroy();
		}
		super.onStop(); 
		EasyTracker.getInstance(this).activityStop(this);
	} 
}
