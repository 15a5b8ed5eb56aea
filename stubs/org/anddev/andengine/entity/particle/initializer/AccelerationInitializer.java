/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: particles are not simulated).
 */
package org.anddev.andengine.entity.particle.initializer;

public class AccelerationInitializer implements IParticleInitializer {
	public AccelerationInitializer(final float pMinAccelerationX, final float pMaxAccelerationX) {
	}
}
