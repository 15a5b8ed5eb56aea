/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: no renderer, no GL). It ticks itself on
 * the main looper while started, a frame at a time with the seconds passed on SystemClock; each
 * tick first runs what runOnUpdateThread queued, then updates the scene. A touch on the render view
 * is scaled from view to camera coordinates and handed to the scene.
 */
package org.anddev.andengine.engine;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs the scene on the main looper rather than on a separate update thread with a GL renderer, as
 * AndEngine does. Each tick first runs the queued runnables, then updates the scene with the
 * seconds passed, then posts itself again after a fixed frame delay.
 */
public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMilliseconds;

	private final Runnable mTick = new Runnable() {
		public void run() {
			Engine.this.onTick();
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * Returned whatever the options say, unlike AndEngine, which throws IllegalStateException here
	 * and in getMusicManager when the options did not ask for sound or music.
	 */
	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMilliseconds = SystemClock.uptimeMillis();
			this.mHandler.post(this.mTick);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	private void onTick() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTickMilliseconds) / 1000f;
		this.mLastTickMilliseconds = now;
		final List<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(secondsElapsed);
		}
		if (this.mRunning) {
			this.mHandler.postDelayed(this.mTick, FRAME_MILLISECONDS);
		}
	}

	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final Camera camera = this.mEngineOptions.getCamera();
		final float x = camera.getMinX() + pEvent.getX() * camera.getWidth() / pView.getWidth();
		final float y = camera.getMinY() + pEvent.getY() * camera.getHeight() / pView.getHeight();
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
		}
		return true;
	}
}
