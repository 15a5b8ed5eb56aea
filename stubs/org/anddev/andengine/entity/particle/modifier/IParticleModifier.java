/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): changes a particle over its life.
 */
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
