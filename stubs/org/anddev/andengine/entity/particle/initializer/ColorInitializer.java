/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: particles are not simulated).
 */
package org.anddev.andengine.entity.particle.initializer;

public class ColorInitializer implements IParticleInitializer {
	public ColorInitializer(final float pMinRed, final float pMaxRed, final float pMinGreen, final float pMaxGreen, final float pMinBlue, final float pMaxBlue) {
	}
}
