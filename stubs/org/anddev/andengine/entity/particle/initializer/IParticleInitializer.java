/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): sets a new particle's values.
 */
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
