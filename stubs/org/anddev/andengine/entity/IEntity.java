/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): the entity type that entity modifiers
 * act on.
 */
package org.anddev.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setAlpha(float pAlpha);
}
