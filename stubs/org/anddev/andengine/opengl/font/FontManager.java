/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: no GL): fonts have nothing to upload.
 */
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
