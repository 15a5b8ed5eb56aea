/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: no GL): textures have nothing to upload.
 */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	public boolean loadTexture(final BitmapTextureAtlas pTexture) {
		return true;
	}
}
