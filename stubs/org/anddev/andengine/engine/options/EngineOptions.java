/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): how the engine is to run.
 */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	/** The engine's music manager always exists here. */
	public void setNeedsMusic(final boolean pNeedsMusic) {
	}

	/** The engine's sound manager always exists here. */
	public void setNeedsSound(final boolean pNeedsSound) {
	}

	public static enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}
}
