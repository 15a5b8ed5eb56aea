/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt): the camera is stretched over the whole
 * render view, as Engine's touch scaling does.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
