/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: nothing is rendered): the view the game
 * is shown in, which takes its touches.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
