/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): the rectangle particles start in.
 */
package org.anddev.andengine.entity.particle.emitter;

public class RectangleParticleEmitter {
	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
	}
}
