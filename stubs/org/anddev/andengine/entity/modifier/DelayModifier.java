/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): waits its seconds, changing nothing.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
	}
}
