/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: particles are not simulated).
 */
package org.anddev.andengine.entity.particle.initializer;

public class RotationInitializer implements IParticleInitializer {
	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
