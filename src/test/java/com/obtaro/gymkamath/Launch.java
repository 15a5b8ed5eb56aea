package com.obtaro.gymkamath;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric is the game's host here. It builds and resumes GameActivity as Android
 * would, lets the engine run three seconds of the main looper's clock and prints which scene is
 * showing. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Showing: " + controller.get().getEngine().getScene().getClass().getSimpleName());
	}
}
