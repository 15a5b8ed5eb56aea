/*
 * Checks the state right after launch: the menu with its four touch areas, the effect engine
 * built, and, with music stored as on, the menu music playing while the game music is not.
 */
package com.obtaro.gymkamath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obtaro.util.Effects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchLoadsEverythingAndShowsTheMenuWithItsMusic() {
		GameDriver.settings().putBoolean("MusicEnabled", true).commit();
		GameDriver game = GameDriver.launch();

		assertTrue(game.scene() instanceof MenuScene);
		// Play, About, Exit and Options are areas 0 to 3, the indices MenuTest taps.
		assertEquals(4, game.scene().getTouchAreas().size());
		assertNotNull(GameActivity.GAMEUSER_EFFECT_MACHINE);
		assertTrue(Effects.music(GameActivity.MENU_MUSIC_ID).isPlaying());
		assertFalse(Effects.music(GameActivity.GAME_MUSIC_ID).isPlaying());
	}
}
