/*
 * Stand-in for AndEngine GLES1 (the engine is not rebuilt: no audio device): the engine's music.
 */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
