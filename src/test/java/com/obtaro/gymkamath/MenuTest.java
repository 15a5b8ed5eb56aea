/*
 * Drives the menu board by board: each operator button of the select board starting its game, the
 * About dialog, the Options board with values kept across launches, Exit, and Back. Taps name
 * touch areas by the order in which a scene registered them, so these tests depend on that order:
 * in the menu, 0 is Play, 1 About, 2 Exit and 3 Options. Each launch gets a fresh activity, while
 * SharedPreferences written in a test are read by every launch that follows in it.
 */
package com.obtaro.gymkamath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.obtaro.gymkamath.bunnymarathon.BagsRepository;
import com.obtaro.gymkamath.bunnymarathon.BunnyMarathonPuzzle;
import com.obtaro.util.Effects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Group 1 and group 3 are the operands and group 2 the one-character sign; the text ends with
	 * a space after the question mark.
	 */
	private static final Pattern QUESTION = Pattern.compile("Question: (\\d+) (.) (\\d+) = \\? ");

	@Test
	public void eachOperatorStartsAGameWithThatOperatorTheRangeFromOptionsAndTheGameMusic() {
		GameDriver.settings().putBoolean("MusicEnabled", true).putInt("Range", 1).commit();
		// Regexes by operator index; index 4 mixes operators, so any of the four signs matches.
		// The plus is escaped because it is a quantifier.
		String[] signs = { "\\+", "-", "\\*", "/", "[-+*/]" };
		for (int operator = 0; operator <= 4; operator++) {
			GameDriver game = GameDriver.launch();
			game.tap(game.scene(), 0);
			assertTrue(game.scene().getChildScene() instanceof SelectOperatorScene);
			game.tap(game.scene().getChildScene(), operator);
			// At 1.9 s after the operator tap the menu still shows, at 2.2 s the game scene is in
			// place, so the switch comes during the fade.
			game.run(1.9f);
			assertTrue(game.scene() instanceof MenuScene);
			game.run(0.3f);
			assertTrue(game.scene() instanceof BunnyMarathonPuzzle);
			assertTrue(Effects.music(GameActivity.GAME_MUSIC_ID).isPlaying());
			assertFalse(Effects.music(GameActivity.MENU_MUSIC_ID).isPlaying());

			// 6.5 s cover the start message; the tap then asks the first question.
			game.run(6.5f);
			game.tap(400, 240);
			Matcher question = QUESTION.matcher(BagsRepository.currentQuestion.mQuestion);
			assertTrue(question.matches());
			assertTrue(question.group(2).matches(signs[operator]));
			// Range 1 is "10 to 20".
			int a = Integer.parseInt(question.group(1));
			assertTrue(a >= 10 && a <= 20);
			// Each round closes its activity before the next launch; the stored range and music
			// stay.
			game.close();
		}
	}

	@Test
	public void aboutShowsTheHelpDialogAndOkClosesIt() {
		GameDriver game = GameDriver.launch();
		game.tap(game.scene(), 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(game.activity.getString(R.string.logo), shadowOf(dialog).getTitle().toString());
		assertEquals(R.drawable.logo, shadowOf(dialog).getIconId());
		assertEquals(GameActivity.HELP_CONTENT, shadowOf(dialog).getMessage().toString());

		// The negative button is the dialog's OK; it is dismissed once the looper has run.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.run(0.05f);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void optionsStepWithWrapAroundAndAreStoredForTheNextLaunch() {
		GameDriver game = GameDriver.launch();
		game.tap(game.scene(), 3);
		OptionsScene options = (OptionsScene) game.scene().getChildScene();
		// Each row registers its label, next arrow, previous arrow and text, in that order.
		assertEquals(1, options.btnMusic.getCurrentItemIndex());
		// Music index 0 is on and 1 off, and next at area 1 wraps from 1 back to 0. Previous on
		// the sound row (area 6) moves 0 to 1, which turns sound off.
		game.tap(options, 1);
		assertEquals(0, options.btnMusic.getCurrentItemIndex());
		assertTrue(GameActivity.GAMEUSER_EFFECT_MACHINE.getMusicEnabled());
		game.tap(options, 6);
		assertEquals(1, options.btnSound.getCurrentItemIndex());
		assertFalse(GameActivity.GAMEUSER_EFFECT_MACHINE.getSoundEnabled());
		// Area 8, the vibration row's label, also steps its value, turning vibration off.
		game.tap(options, 8);
		assertFalse(GameActivity.GAMEUSER_EFFECT_MACHINE.getVibrateEnabled());
		// Range: previous at 14 wraps to 4, the text at 15 steps on from 4 back to 0, and next at
		// 13 moves 0 to 1.
		game.tap(options, 14);
		assertEquals(4, GameActivity.GAMEUSER_EFFECT_MACHINE.getRange());
		game.tap(options, 15);
		assertEquals(0, GameActivity.GAMEUSER_EFFECT_MACHINE.getRange());
		game.tap(options, 13);
		assertEquals(1, GameActivity.GAMEUSER_EFFECT_MACHINE.getRange());
		game.close();

		game = GameDriver.launch();
		game.tap(game.scene(), 3);
		options = (OptionsScene) game.scene().getChildScene();
		// The relaunched board reads the stored values: music on (0), sound and vibration off (1),
		// range 1.
		assertEquals(0, options.btnMusic.getCurrentItemIndex());
		assertEquals(1, options.btnSound.getCurrentItemIndex());
		assertEquals(1, options.btnVibration.getCurrentItemIndex());
		assertEquals(1, options.btnRange.getCurrentItemIndex());
	}

	@Test
	public void exitFinishesTheActivity() {
		GameDriver game = GameDriver.launch();
		game.tap(game.scene(), 2);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void backClosesAnOpenBoardAndElseFinishes() {
		GameDriver game = GameDriver.launch();
		// Back first closes the select board, then the options board; only with no board open does
		// it finish the activity.
		game.tap(game.scene(), 0);
		game.pressBack();
		assertFalse(game.scene().hasChildScene());
		game.tap(game.scene(), 3);
		game.pressBack();
		assertFalse(game.scene().hasChildScene());
		assertFalse(game.activity.isFinishing());
		game.pressBack();
		assertTrue(game.activity.isFinishing());
	}
}
