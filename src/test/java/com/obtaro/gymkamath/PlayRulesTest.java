/*
 * Tests single game objects without taps: the HUD's best score and when it is saved, the spacing
 * of bag launches when frames run long, and when a ticker text reports that it has completed.
 */
package com.obtaro.gymkamath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.obtaro.gymkamath.bunnymarathon.AnswerBag;
import com.obtaro.gymkamath.bunnymarathon.BagsRepository;
import com.obtaro.gymkamath.bunnymarathon.HUD;
import com.obtaro.util.ChangableTickerText;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {
	@Test
	public void aScoreReachingTheBestIsABestAndOnlyABestBeatenIsSaved() {
		Context context = RuntimeEnvironment.getApplication();
		// Each new HUD reads the stored best. Saving with score 5 leaves the stored 10, since only
		// a best beaten is written.
		HUD hud = new HUD(context);
		hud.plusScore(10);
		hud.saveToPreference();
		assertEquals(10, new HUD(context).getBest());

		hud = new HUD(context);
		hud.plusScore(5);
		hud.saveToPreference();
		assertEquals(10, new HUD(context).getBest());
		// 5 + 15 = 20 passes 10, so the best becomes 20; reset sets score to 0 and lives to 3 but
		// keeps that best, which is then saved.
		hud.plusScore(15);
		hud.setLive(1);
		hud.reset();
		assertEquals(0, hud.getScore());
		assertEquals(3, hud.getLive());
		assertEquals(20, hud.getBest());
		hud.saveToPreference();
		assertEquals(20, new HUD(context).getBest());
	}

	@Test
	public void bagsLaunchSevenSecondsApartEvenWithLongFrames() {
		GameDriver game = GameDriver.launch();
		game.startPlaying(0);
		// The activity is closed, and frames are then fed by hand through
		// BagsRepository.onManagedUpdate, each claiming 5 s.
		game.close();
		List<Integer> launches = new ArrayList<Integer>();
		for (int frame = 1; frame <= 35; frame++) {
			BagsRepository.onManagedUpdate(5);
			AnswerBag[] bags = GameDriver.bags();
			for (int bag = 0; bag < 5; bag++) {
				if (bags[bag].isMoving() && !launches.contains(bag)) {
					// Example for bag index 2: ceil(14 / 0.99) = 15, so it should first move in
					// frame 16, give or take one.
					launches.add(bag);
					// Frames are cut to 0.99 s, so bag n goes in the frame that reaches 7 (n - 1) s.
					assertEquals((int) Math.ceil(7 * bag / 0.99f) + 1, frame, 1);
				}
			}
		}
		// 35 frames of 0.99 s give 34.65 s, past the 28 s that bag 5 waits.
		assertEquals(5, launches.size());
	}

	@Test
	public void tickerTextCompletesOnceWhenAllItsCharactersHaveShown() {
		Font font = new Font(new BitmapTextureAtlas(256, 256), Typeface.DEFAULT, 20, true, Color.WHITE);
		final List<String> completed = new ArrayList<String>();
		// The last two arguments are taken as the ticker's maximum length and a speed of 10
		// characters a second.
		ChangableTickerText text = new ChangableTickerText(0, 0, font, "", 100, 10) {
			@Override
			public void onTickComplete(int pTickID, String pText) {
				completed.add(pTickID + ":" + pText);
			}
		};
		// An empty text completes on the first update, with tick id 0.
		text.onUpdate(0.01f);
		assertEquals("[0:]", completed.toString());

		// Ten characters are not all shown after 0.5 s; after 2 s in all, the list holds exactly
		// one new entry, with the tick id 7 passed to setText.
		text.setText("0123456789", 7);
		text.onUpdate(0.5f);
		assertEquals(1, completed.size());
		text.onUpdate(0.5f);
		text.onUpdate(1);
		assertEquals("[0:, 7:0123456789]", completed.toString());

		text.setText("ab", 2);
		// After stopTick, the next update still reports completion with tick id 2.
		text.stopTick();
		text.onUpdate(0);
		assertTrue(completed.contains("2:ab"));
	}
}
