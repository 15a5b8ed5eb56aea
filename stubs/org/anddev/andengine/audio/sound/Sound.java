/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: no audio device): a sound effect, whose
 * playing is written to the log under the tag "Sound".
 */
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mAssetPath;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		Log.i("Sound", "play " + this.mAssetPath);
	}
}
