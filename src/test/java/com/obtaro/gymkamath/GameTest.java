/*
 * Plays whole games of the bunny marathon through GameDriver and checks what a player would meet:
 * the board's messages, the bag launches, jumps, scoring, lives, the pause board and the game-over
 * board. Each test launches its own GameActivity and moves game time only through the driver's
 * run, so every timing below counts seconds of the main looper's clock from the step before.
 * Questions, score and lives are read from statics such as BagsRepository.currentQuestion and
 * Resource.hud after the driver's steps. Tests that need settings commit them to SharedPreferences
 * before the launch.
 */
package com.obtaro.gymkamath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import android.content.Context;
import android.os.Vibrator;

import com.obtaro.gymkamath.bunnymarathon.AnswerBag;
import com.obtaro.gymkamath.bunnymarathon.BagsRepository;
import com.obtaro.gymkamath.bunnymarathon.Bunny;
import com.obtaro.gymkamath.bunnymarathon.BunnyMarathonPuzzle;
import com.obtaro.gymkamath.bunnymarathon.ScoreBar;
import com.obtaro.gymkamath.bunnymarathon.StarDustEffect;
import com.obtaro.gymkamath.bunnymarathon.Tutorial;
import com.obtaro.gymkamath.config.Resource;
import com.obtaro.util.Effects;
import com.obtaro.util.LiveBar;
import com.obtaro.util.Question;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * True only if a log line under the tag "Sound" reads exactly "play sfx/" plus the name, e.g.
	 * "play sfx/correct.ogg".
	 */
	private static boolean played(String pSound) {
		return ShadowLog.getLogsForTag("Sound").stream().anyMatch(log -> log.msg.equals("play sfx/" + pSound));
	}

	/**
	 * Needs the shadow Vibrator to be vibrating and its recorded duration to be 300 ms; a
	 * vibration of any other length counts as none.
	 */
	private static boolean vibrated() {
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		return shadowOf(vibrator).isVibrating() && shadowOf(vibrator).getMilliseconds() == 300;
	}

	/**
	 * Child 1 of the score bar holds the score and child 2 the best line, as the tests read them.
	 */
	private static String text(Entity pScoreBar, int pChild) {
		return ((ChangeableText) pScoreBar.getChildren().get(pChild)).getText();
	}

	/**
	 * Hidden hearts stay children of the bar, so lives are counted by visibility, not by the
	 * number of children.
	 */
	private static int hearts(GameDriver pGame) {
		int hearts = 0;
		for (Entity heart : pGame.find(LiveBar.class).getChildren()) {
			hearts += heart.isVisible() ? 1 : 0;
		}
		return hearts;
	}

	@Test
	public void theBoardSlidesInTicksItsMessageAndTheFirstTapAsksAQuestionAndLaunchesTheBags() {
		GameDriver game = GameDriver.launch();
		game.startGame(0);
		Tutorial tutorial = game.find(Tutorial.class);
		Bunny bunny = game.find(Bunny.class);
		// The game has run about 0.2 s after the fade.
		game.run(1.6f);
		// 1.6 s in, the board still sits at x 800, off the right edge of the 800-wide camera; 2.4
		// s later it has slid to x 0 and shows the start message.
		assertEquals(800, tutorial.getX(), 0);
		game.run(2.4f);
		assertEquals(0, tutorial.getX(), 0);
		assertEquals(BunnyMarathonPuzzle.START_GAME_TUTORIAL, tutorial.getText());
		// 23 characters at 10 a second: a tap before they all show does nothing.
		game.run(1.5f);
		game.tap(400, 240);
		assertEquals(Bunny.STATE_REST, bunny.getState());
		// One more second lets the ticker finish, so this second tap is the one that asks the
		// question and sets the bunny running.
		game.run(1);
		game.tap(400, 240);

		assertEquals(BagsRepository.currentQuestion.mQuestion, tutorial.getText());
		// Child 0 of each bag is its number text, and bag i shows answer i of the current
		// question.
		for (int bag = 0; bag < 5; bag++) {
			ChangeableText number = (ChangeableText) GameDriver.bags()[bag].getChildren().get(0);
			assertEquals(BagsRepository.currentQuestion.mAnswers[bag], number.getText());
		}
		assertEquals(Bunny.STATE_RUNNING, bunny.getState());
		// Bag 1 moves by 6.8 s after the tap while bag 2 starts only between 6.8 and 7.2 s, and
		// bag 3 has not started by then.
		game.run(6.8f);
		assertTrue(BagsRepository.bag1.isMoving());
		assertFalse(BagsRepository.bag2.isMoving());
		game.run(0.4f);
		assertTrue(BagsRepository.bag2.isMoving());
		assertFalse(BagsRepository.bag3.isMoving());
	}

	@Test
	public void aTapWhileRunningJumpsFasterAndATapInMidAirIsIgnored() {
		GameDriver game = GameDriver.launch();
		game.startPlaying(0);
		Bunny bunny = game.find(Bunny.class);
		ParallaxBackground background = (ParallaxBackground) game.scene().getBackground();

		// A tap while running starts a jump and sets the bags' shared velocity from -70 to -100;
		// the background's parallax then gains about 10 a second.
		game.tap(400, 240);
		assertEquals(Bunny.STATE_JUMP, bunny.getState());
		assertEquals(-100, AnswerBag.VELOCITY, 0);
		float parallax = background.getParallaxValue();
		game.run(1);
		assertEquals(10, background.getParallaxValue() - parallax, 0.5f);
		// With y growing downward, yVelocity still rising over the 0.05 s of the mid-air tap shows
		// that the tap gave no new upward push.
		float velocity = bunny.yVelocity;
		game.tap(400, 240);
		assertTrue(bunny.yVelocity > velocity);

		// After 3 s the bunny has landed, and bags and background are back at -70 and about 7 a
		// second.
		game.run(3);
		assertEquals(Bunny.STATE_RUNNING, bunny.getState());
		assertEquals(-70, AnswerBag.VELOCITY, 0);
		parallax = background.getParallaxValue();
		game.run(1);
		assertEquals(7, background.getParallaxValue() - parallax, 0.5f);
	}

	@Test
	public void theRightBagScoresRewardsAndAsksTheNextQuestion() {
		GameDriver game = GameDriver.launch();
		game.startPlaying(2);
		Tutorial tutorial = game.find(Tutorial.class);
		Question question = BagsRepository.currentQuestion;

		// Each Robolectric test starts with empty preferences, so the first 10 points also raise
		// the best to 10. Panda tile 1 goes with a right answer, 0 with a question and 2 with a
		// wrong one.
		game.runIntoRightBag();
		assertEquals(10, Resource.hud.getScore());
		Entity scoreBar = game.find(ScoreBar.class);
		assertEquals("10", text(scoreBar, 1));
		assertEquals("Best: 10", text(scoreBar, 2));
		assertTrue(Arrays.asList(BunnyMarathonPuzzle.CORRECT_ANSWER_TUTORIAL).contains(tutorial.getText()));
		assertEquals(1, tutorial.getPanda().getCurrentTileIndex());
		assertTrue(game.find(StarDustEffect.class).isParticlesSpawnEnabled());
		assertTrue(played("correct.ogg"));

		game.run(3.5f);
		// assertNotSame checks identity: a new Question object passes even if its text repeats the
		// old one.
		assertNotSame(question, BagsRepository.currentQuestion);
		assertEquals(BagsRepository.currentQuestion.mQuestion, tutorial.getText());
		assertEquals(0, tutorial.getPanda().getCurrentTileIndex());
	}

	@Test
	public void aWrongBagCostsALifeAndTheLastLifeEndsTheGame() {
		GameDriver game = GameDriver.launch();
		game.startPlaying(1);
		Tutorial tutorial = game.find(Tutorial.class);
		int wrong = GameDriver.wrongGroundBag();

		game.runInto(wrong);
		assertTrue(played("incorrect.ogg"));
		assertTrue(vibrated());
		// The wrong bag turns to its rock tile, the bunny stands in its fail state and the panda
		// shows tile 2.
		assertEquals(AnswerBag.STATE_ROCK, GameDriver.bags()[wrong - 1].getCurrentTileIndex());
		assertEquals(Bunny.STATE_STAND_FAIL, game.find(Bunny.class).getState());
		assertEquals(2, tutorial.getPanda().getCurrentTileIndex());
		assertTrue(Arrays.asList(BunnyMarathonPuzzle.INCORRECT_ANSWER_TUTORIAL).contains(tutorial.getText()));
		// The heart goes only after the fail effect: three still show at 4 s, two at 4.5 s, with
		// the continue message.
		game.run(4);
		assertEquals(3, hearts(game));
		game.run(0.5f);
		assertEquals(2, Resource.hud.getLive());
		assertEquals(2, hearts(game));
		assertEquals(BunnyMarathonPuzzle.CONTINUE_GAME_TUTORIAL, tutorial.getText());

		game.run(2);
		game.tap(400, 240);
		assertEquals(BagsRepository.currentQuestion.mQuestion, tutorial.getText());
		// Each loseLife waits the same 4.5 s as the first loss; after the third wrong bag the bar
		// still shows one heart while GameOverScene is the child scene.
		game.loseLife();
		game.tap(400, 240);
		game.loseLife();
		assertEquals(1, hearts(game));
		assertTrue(game.scene().getChildScene() instanceof GameOverScene);
		// On the game-over board, touch area 1 finishes the activity and area 0 goes back to the
		// menu.
		game.tap(game.scene().getChildScene(), 1);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void aNewGameAfterGameOverStartsAFreshRun() {
		GameDriver game = GameDriver.launch();
		game.startPlaying(0);
		game.runIntoRightBag();
		game.run(3.5f);
		for (int life = 0; life < 3; life++) {
			game.loseLife();
			game.tap(400, 240);
		}
		// The new game starts with score 0 and three lives, while the best of 10 from the earlier
		// run stays.
		game.tap(game.scene().getChildScene(), 0);
		assertTrue(game.scene() instanceof MenuScene);

		game.startGame(0);
		Entity scoreBar = game.find(ScoreBar.class);
		assertEquals("0", text(scoreBar, 1));
		assertEquals("Best: 10", text(scoreBar, 2));
		assertEquals(3, hearts(game));
		assertEquals(3, Resource.hud.getLive());
	}

	@Test
	public void pauseStopsTheGameAndItsBoardShowsAndFlipsTheSettings() {
		GameDriver.settings().putBoolean("MusicEnabled", true).putBoolean("VibrateEnabled", false).commit();
		GameDriver game = GameDriver.launch();
		game.startPlaying(0);
		game.run(1);
		// Touch area 0 of the game scene opens the pause board and sets Resource.isPause.
		game.tap(game.scene(), 0);
		PauseScene pause = (PauseScene) game.scene().getChildScene();
		assertTrue(Resource.isPause);
		// The toggles are registered after Resume, Menu and Exit: tile 0 is enabled.
		assertEquals(0, ((TiledSprite) pause.getTouchAreas().get(3)).getCurrentTileIndex());
		// Vibration was stored off, so its toggle at area 5 shows tile 1.
		assertEquals(1, ((TiledSprite) pause.getTouchAreas().get(5)).getCurrentTileIndex());
		// While paused, bag 1 keeps its x through a whole second.
		float x = BagsRepository.bag1.getX();
		game.run(1);
		assertEquals(x, BagsRepository.bag1.getX(), 0);

		// Turning music off stops the game music at once; turning vibration on writes true to the
		// preferences straight away.
		game.tap(pause, 3);
		assertFalse(GameActivity.GAMEUSER_EFFECT_MACHINE.getMusicEnabled());
		assertFalse(Effects.music(GameActivity.GAME_MUSIC_ID).isPlaying());
		game.tap(pause, 5);
		assertTrue(GameDriver.settingsStored().getBoolean("VibrateEnabled", false));
		game.pressBack();
		assertFalse(game.scene().hasChildScene());
		game.run(1);
		assertTrue(BagsRepository.bag1.getX() < x);

		// Taps on pause only work out screen points from its touch areas, so they reach whatever
		// board sits at those points. Areas 0, 1 and 2 are Resume, Menu and Exit.
		game.pressBack();
		assertTrue(game.scene().getChildScene() instanceof PauseScene);
		game.tap(pause, 0);
		assertFalse(game.scene().hasChildScene());
		game.tap(game.scene(), 0);
		game.tap(pause, 1);
		assertTrue(game.scene() instanceof MenuScene);
		game.startGame(0);
		game.pressBack();
		game.tap(pause, 2);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void aBestBeatenIsSavedOnDestroyAndShownInTheNextLaunch() {
		GameDriver game = GameDriver.launch();
		game.startPlaying(0);
		game.runIntoRightBag();
		// close runs pause, stop and destroy; the best of 10 from this game must be in the
		// preferences when the next launch reads them.
		game.close();

		game = GameDriver.launch();
		game.startGame(0);
		assertEquals("0", text(game.find(ScoreBar.class), 1));
		assertEquals("Best: 10", text(game.find(ScoreBar.class), 2));
	}

	@Test
	public void withSoundAndVibrationDisabledAWrongBagIsSilentAndStill() {
		GameDriver.settings().putBoolean("SoundEnabled", false).putBoolean("VibrateEnabled", false).commit();
		GameDriver game = GameDriver.launch();
		game.startPlaying(0);
		// With both off, the fail state is still reached, but no sound line is logged and the
		// vibrator stays still.
		game.runInto(GameDriver.wrongGroundBag());
		assertEquals(Bunny.STATE_STAND_FAIL, game.find(Bunny.class).getState());
		assertFalse(played("incorrect.ogg"));
		assertFalse(vibrated());
	}
}
