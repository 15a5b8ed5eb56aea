package com.obtaro.util;

import com.obtaro.gymkamath.GameActivity;

import org.anddev.andengine.audio.music.Music;

/** The music that GameActivity's SoundVibratorEngine holds under an id. */
public class Effects {
	public static Music music(int pMusicID) {
		return GameActivity.GAMEUSER_EFFECT_MACHINE.getMusic(pMusicID);
	}
}
