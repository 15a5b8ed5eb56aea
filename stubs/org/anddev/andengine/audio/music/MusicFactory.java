/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: no audio device): music from assets; a
 * missing asset throws IOException.
 */
package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
