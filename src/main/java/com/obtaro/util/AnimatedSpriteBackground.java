/*
 * An AnimatedSprite that scales from its top-left corner and switches on texturing, texture
 * coordinates and dithering before each draw.
 */
package com.obtaro.util;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

public class AnimatedSpriteBackground extends AnimatedSprite {

	public AnimatedSpriteBackground(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		// Scaling from (0, 0) makes the sprite grow right and down from its position instead of
		// around its middle.
		this.setScaleCenter(0, 0);
	}
	
	@Override
	protected void onInitDraw(final GL10 pGL) {
		/* Enabled for all TextureRegions: V2F_T2F */
		GLHelper.enableTextures(pGL);
		GLHelper.enableTexCoordArray(pGL);
		GLHelper.enableDither(pGL);
		// The GL state is set first so the parent's draw runs with it already enabled.
		super.onInitDraw(pGL);
	}
}
