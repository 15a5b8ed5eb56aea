/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): a scene that takes its touches in the
 * coordinates of its camera.
 */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {
	protected final Camera mCamera;

	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		return super.onSceneTouchEvent(new TouchEvent(pSceneTouchEvent.getAction(),
				pSceneTouchEvent.getX() - this.mCamera.getMinX(), pSceneTouchEvent.getY() - this.mCamera.getMinY()));
	}
}
