package com.obtaro.gymkamath.config;

/**
 * class define the screen information
 */

public final class ScreenInfo 
{	
	
	/**
	 * Design resolution of 800 by 480. MIDDLE_ROAD stays 0 until something assigns it.
	 */
	public static float RATIO_WIDTH = 800;
	public static float RATIO_HEIGHT = 480;
	public static float MIDDLE_ROAD;
	
}
