/*
 * Checks behavior driven by the activity's lifecycle and the main looper's clock rather than by
 * play: the banner that shows and hides every minute, the two addresses its button opens, and the
 * music and tracker log lines that follow stop and start.
 */
package com.obtaro.gymkamath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.obtaro.util.Effects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	/**
	 * The button opens the first address when it can start an activity for it, and else the
	 * second.
	 */
	private static final String MARKET = "market://search?q=pub:examplestudio";
	private static final String AMAZON = "http://www.amazon.com/gp/mas/dl/android?p=com.example.spacewar.gamelite&showAll=1";

	@Test
	public void theBannerAlternatesEveryMinuteAndOpensTheMarketOrElseAmazon() {
		GameDriver game = GameDriver.launch();
		View banner = game.activity.findViewById(R.id.divmobbanner);
		assertEquals(View.GONE, banner.getVisibility());
		// The banner starts hidden and first shows at 60 s: still gone at 59.8 s, visible 0.2 s
		// later, then it flips every 60 s.
		game.run(59.8f);
		assertEquals(View.GONE, banner.getVisibility());
		game.run(0.2f);
		assertEquals(View.VISIBLE, banner.getVisibility());
		game.run(60);
		assertEquals(View.GONE, banner.getVisibility());
		game.run(60);
		assertEquals(View.VISIBLE, banner.getVisibility());

		View button = game.activity.findViewById(R.id.btndivmob);
		button.performClick();
		// Robolectric does not check for a matching activity by default, so the first click starts
		// the market intent.
		Intent market = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(MARKET, market.getDataString());

		// Only a browser is there to take the Amazon address.
		shadowOf(game.activity.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(game.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(AMAZON)), browser);
		// With checks on, nothing resolves the market address and starting it fails, so the click
		// falls back to the second address, which the registered browser takes.
		button.performClick();
		assertEquals(AMAZON, shadowOf(game.activity).getNextStartedActivity().getDataString());

		// Once the activity is gone, the banner timer stops.
		game.close();
		// A minute after close the banner still shows, as it did at close.
		game.run(60);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void pausingTheActivityPausesTheMusicAndResumingPlaysItAgain() {
		GameDriver.settings().putBoolean("MusicEnabled", true).commit();
		GameDriver game = GameDriver.launch();
		game.startGame(0);
		assertTrue(Effects.music(GameActivity.GAME_MUSIC_ID).isPlaying());
		game.controller.pause().stop();
		assertFalse(Effects.music(GameActivity.GAME_MUSIC_ID).isPlaying());
		// Index 1 is the second line under the tracker tag since launch, and the restart adds the
		// third at index 2.
		assertEquals("activityStop GameActivity", ShadowLog.getLogsForTag("EasyTracker").get(1).msg);
		game.controller.start().resume();
		assertTrue(Effects.music(GameActivity.GAME_MUSIC_ID).isPlaying());
		assertEquals("activityStart GameActivity", ShadowLog.getLogsForTag("EasyTracker").get(2).msg);
	}
}
