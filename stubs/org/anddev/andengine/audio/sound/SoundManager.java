/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: no audio device): the engine's sounds.
 */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
