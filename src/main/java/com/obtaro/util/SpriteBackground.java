/*
 * Background sprite that scales from its top-left corner and turns on texturing,
 * texture-coordinate arrays and dithering before the normal sprite draw setup.
 */
package com.obtaro.util;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

public class SpriteBackground extends Sprite
{
	public SpriteBackground(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.setScaleCenter(0f, 0f);
	}		

	protected void onInitDraw(GL10 pGL) {		
		GLHelper.enableTextures(pGL);
		GLHelper.enableTexCoordArray(pGL);
		GLHelper.enableDither(pGL);
		super.onInitDraw(pGL);
	}
}
