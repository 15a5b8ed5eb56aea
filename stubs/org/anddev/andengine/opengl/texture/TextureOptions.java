/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: no GL): how a texture is filtered.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
