/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: particles are not simulated).
 */
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier implements IParticleModifier {
	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
	}
}
