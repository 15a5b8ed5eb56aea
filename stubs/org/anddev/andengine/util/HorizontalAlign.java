/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): text alignments.
 */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
