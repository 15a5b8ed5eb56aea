/*
 * A particle burst for a correct answer, spawned from a thin strip at the top of the screen, 800
 * wide and 5 high and centred at x 400. It releases exactly 40 particles a second, up to 100 at
 * once. Each star gets a random sideways speed from -22 to 22, a downward speed from 60 to 90, and
 * a constant acceleration of 5 across and 15 down. Each also gets a random angle and a random tint
 * from 0.2 to 1 in every channel. Stars shrink from 1.5 to 0.5 in their first second and fade from
 * full to zero between seconds one and two.
 */
package com.obtaro.gymkamath.bunnymarathon;

import javax.microedition.khronos.opengles.GL10;

import com.obtaro.gymkamath.config.Resource;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;

public class StarDustEffect extends ParticleSystem {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int PARTICLES_PER_SECOND = 40;
	private static final int PARTICLES_MAX = 100;

	// ===========================================================
	// Constructors
	// ===========================================================

	public StarDustEffect() {
		super(new RectangleParticleEmitter(400.0f, 2.5f,
				800.0f, 5.0f), PARTICLES_PER_SECOND,
				PARTICLES_PER_SECOND, PARTICLES_MAX, Resource.stardustRegion);
		// Normal alpha blending, so the fade modifier makes stars see-through.
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.addParticleInitializer(new VelocityInitializer(-22, 22, 60, 90));
		this.addParticleInitializer(new AccelerationInitializer(5, 15));
		this.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		this.addParticleInitializer(new ColorInitializer(0.2f, 1, 0.2f, 1,0.2f,1));
		// Scale from 150% to 50% during the first second, then fade out
		this.addParticleModifier(new ScaleModifier(1.5f,0.5f, 0, 1));
		this.addParticleModifier(new AlphaModifier(1.0f, 0f, 1.0f, 2.0f));
		

	
	}
}
