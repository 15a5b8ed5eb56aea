/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: no renderer): GL state calls that do
 * nothing.
 */
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableTextures(final GL10 pGL) {
	}

	public static void enableTexCoordArray(final GL10 pGL) {
	}

	public static void enableDither(final GL10 pGL) {
	}
}
