package com.obtaro.gymkamath;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.obtaro.gymkamath.bunnymarathon.AnswerBag;
import com.obtaro.gymkamath.bunnymarathon.BagsRepository;
import com.obtaro.gymkamath.bunnymarathon.Bunny;
import com.obtaro.util.SoundVibratorEngine;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays GameActivity as a person would, under Robolectric: taps on the render view in camera
 * coordinates (800 x 480), and game time from the main looper's clock.
 */
public class GameDriver {
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	private GameDriver() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		run(0.1f);
	}

	/** Launches the game, which loads and shows the menu. */
	public static GameDriver launch() {
		return new GameDriver();
	}

	/** The stored settings, to change before a launch. */
	public static SharedPreferences.Editor settings() {
		return settingsStored().edit();
	}

	public static SharedPreferences settingsStored() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(SoundVibratorEngine.CONFIG_PREFERENCE, Context.MODE_PRIVATE);
	}

	public void run(float pSeconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	/** Leaves the game as Android does when the activity goes: pause, stop, destroy. */
	public void close() {
		controller.pause().stop().destroy();
	}

	public void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(0.05f);
	}

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	public void touch(int pAction, float pX, float pY) {
		View view = activity.findViewById(R.id.render_view);
		MotionEvent event = MotionEvent.obtain(0, 0, pAction, pX * view.getWidth() / 800f, pY * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
		run(0.05f);
	}

	/** Taps the middle of the touch area registered at pIndex in pScene. */
	public void tap(Scene pScene, int pIndex) {
		Shape shape = (Shape) pScene.getTouchAreas().get(pIndex);
		float[] middle = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
		tap(middle[0], middle[1]);
	}

	/** From the menu: Play, then the operator's button; the game starts after the fade. */
	public void startGame(int pOperator) {
		tap(scene(), 0);
		tap(scene().getChildScene(), pOperator);
		run(2.2f);
	}

	/** Starts a game, waits for its start message and taps: the first question is asked. */
	public void startPlaying(int pOperator) {
		startGame(pOperator);
		run(6.5f);
		tap(400, 240);
	}

	public <T> T find(Class<T> pClass) {
		for (Entity child : scene().getChildren()) {
			if (pClass.isInstance(child)) {
				return pClass.cast(child);
			}
		}
		return null;
	}

	public static AnswerBag[] bags() {
		return new AnswerBag[] { BagsRepository.bag1, BagsRepository.bag2, BagsRepository.bag3, BagsRepository.bag4, BagsRepository.bag5 };
	}

	/**
	 * Lets the bunny run into pTarget, whose number is 1 to 5: it jumps over the other bags on the
	 * ground, and up into pTarget when that one flies.
	 */
	public void runInto(int pTarget) {
		Bunny bunny = find(Bunny.class);
		AnswerBag target = bags()[pTarget - 1];
		for (int i = 0; i < 1000 && BagsRepository.isRunning(); i++) {
			for (AnswerBag bag : bags()) {
				boolean onGround = bag.getY() > 100;
				if (bag.isMoving() && bunny.getState() == Bunny.STATE_RUNNING && bag.getX() > 117 && bag.getX() < 250
						&& onGround != (bag == target)) {
					tap(400, 240);
				}
			}
			run(0.05f);
		}
	}

	public void runIntoRightBag() {
		runInto(BagsRepository.currentQuestion.mCorrectID);
	}

	/** The first bag on the ground whose number is not the right answer. */
	public static int wrongGroundBag() {
		return BagsRepository.currentQuestion.mCorrectID == 1 ? 3 : 1;
	}

	/** Runs into a wrong bag and waits for the fail effect and the second after it. */
	public void loseLife() {
		runInto(wrongGroundBag());
		run(4.5f);
	}
}
