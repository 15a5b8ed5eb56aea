/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: no audio device): sounds from assets; a
 * missing asset throws IOException.
 */
package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Sound(pAssetPath);
	}
}
