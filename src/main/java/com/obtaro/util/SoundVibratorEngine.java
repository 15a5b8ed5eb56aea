/*
 * Wraps an AndEngine engine and an Android context to play registered sounds and music, trigger
 * vibration, and keep four user settings (music, sound, vibrate, range) in a private
 * SharedPreferences file. The constructor loads the settings, and each setter updates its field
 * and commits it at once, so the values survive restarts. Sounds and music must be registered
 * under integer IDs with addSound and addMusic before playSound or setCurrentMusic can find them.
 * At most one music track is current, and whether it plays follows the music flag and the game's
 * pause and resume callbacks.
 */
package com.obtaro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;

public class SoundVibratorEngine {

	public static final String CONFIG_PREFERENCE = "BunnyMarathonConfig";

	public static final String MUSIC_ENABLE_KEY = "MusicEnabled";
	public static final String SOUND_ENABLE_KEY = "SoundEnabled";
	public static final String VIBRATE_ENABLE_KEY = "VibrateEnabled";
	public static final String RANGE_KEY = "Range";
	
	private boolean mMusicEnabled = false;
	private boolean mSoundEnabled = false;
	private boolean mVibrateEnabled = false;
	
	private int mRange = 0;

	private Engine mEngine;
	private Context mContext;
	
	private Vibrator mVibrator;

	private Map<Integer, Sound> sounds = new HashMap<Integer, Sound>();
	private Map<Integer, Music> musics = new HashMap<Integer, Music>();

	private Music mCurrentMusic;

	private SharedPreferences preferences;

	public SoundVibratorEngine(Engine pEngine, Context pContext) {

		this.mEngine = pEngine;
		this.mContext = pContext;

		this.mVibrator = (Vibrator) this.mContext.getSystemService(Context.VIBRATOR_SERVICE);

		this.preferences = this.mContext.getSharedPreferences(
				SoundVibratorEngine.CONFIG_PREFERENCE, 0);

		// Defaults when nothing is stored yet: music off, sound on, vibration on, range 0.
		this.mMusicEnabled = this.preferences.getBoolean(
				SoundVibratorEngine.MUSIC_ENABLE_KEY, false);
		this.mSoundEnabled = this.preferences.getBoolean(
				SoundVibratorEngine.SOUND_ENABLE_KEY, true);
		this.mVibrateEnabled = this.preferences.getBoolean(
				SoundVibratorEngine.VIBRATE_ENABLE_KEY, true);
		
		// Range is only stored and returned here; nothing in this class uses it for playback or
		// vibration.
		this.mRange = this.preferences.getInt(SoundVibratorEngine.RANGE_KEY, 0);

	}

	public void setMusicEnabled(boolean pMusicEnabled) {

		this.mMusicEnabled = pMusicEnabled;

		// Applies the change to the current track right away, so disabling pauses it and
		// re-enabling resumes it from where it stopped.
		if (this.mCurrentMusic != null) {
			if (this.mMusicEnabled)
				this.mCurrentMusic.play();
			else
				this.mCurrentMusic.pause();
		}

		SharedPreferences.Editor editor = this.preferences.edit();
		
		editor.putBoolean(SoundVibratorEngine.MUSIC_ENABLE_KEY, pMusicEnabled);
		
		// commit writes synchronously, so the setting is persisted before the method returns.
		editor.commit();

	}

	public boolean getMusicEnabled() {

		return this.mMusicEnabled;

	}

	public void setSoundEnabled(boolean pSoundEnabled) {

		this.mSoundEnabled = pSoundEnabled;
		
		SharedPreferences.Editor editor = this.preferences.edit();
		
		editor.putBoolean(SoundVibratorEngine.SOUND_ENABLE_KEY, pSoundEnabled);
		
		editor.commit();
		
	}

	public boolean getSoundEnabled() {

		return this.mSoundEnabled;

	}

	public void setVibrateEnabled(boolean pVibrateEnabled) {

		this.mVibrateEnabled = pVibrateEnabled;
		
		SharedPreferences.Editor editor = this.preferences.edit();
		
		editor.putBoolean(SoundVibratorEngine.VIBRATE_ENABLE_KEY, pVibrateEnabled);
		
		editor.commit();
		
	}

	public boolean getVibrateEnabled() {

		return this.mVibrateEnabled;

	}
	
	public void setRange(int pRange) {
		this.mRange = pRange;
		
		SharedPreferences.Editor editor = this.preferences.edit();

		editor.putInt(SoundVibratorEngine.RANGE_KEY, this.mRange);
		
		editor.commit();
	}
	
	public int getRange() {
		return this.mRange;
	}

	public void addSound(int soundID, String assetPath) {
		// A load failure is logged and swallowed, which leaves the ID unregistered, so later
		// playSound calls for it do nothing. Reusing an ID replaces the earlier sound.
		try {
			Sound sound = SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this.mContext, assetPath);
			this.sounds.put(soundID, sound);
		} catch (Exception ex) {
			Log.d("GameUserEffectMachine", ex.getMessage());
		}

	}

	public void addMusic(int musicID, String assetPath, boolean isLooping) {
		try {
			Music music = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this.mContext, assetPath);
			this.musics.put(musicID, music);
			// Looping is only set when requested; otherwise the track keeps the factory's default.
			if (isLooping)
				music.setLooping(isLooping);
		} catch (Exception ex) {
			Log.d("GameUserEffectMachine", ex.getMessage());
		}

	}

	protected Music getMusic(int pMusicID) {
		if (this.musics.containsKey(pMusicID))
			return this.musics.get(pMusicID);
		return null;
	}

	protected Sound getSound(int pSoundID) {
		if (this.sounds.containsKey(pSoundID))
			return this.sounds.get(pSoundID);
		return null;
	}

	public void playSound(int pSoundID) {

		Sound sound = getSound(pSoundID);

		// An unknown ID and a disabled sound flag both make this a silent no-op.
		if (sound != null && this.mSoundEnabled) {
			sound.play();
		}
		
	}

	public void vibrate(long milliseconds) {
		if(mVibrateEnabled) {
			mVibrator.vibrate(milliseconds);
		}
    }				

	/**
	 * Follows the Vibrator contract: a repeat of -1 plays the pattern once, and any other value is
	 * the index in the pattern to loop from.
	 */
	public void vibrate(long[] pattern, int repeat) {
		if(mVibrateEnabled) {
			this.mVibrator.vibrate(pattern, repeat);
		}
	}
	
	public void setCurrentMusic(int pMusicID) {

		Music newMusic = getMusic(pMusicID);
		
		// An unknown ID leaves the current track unchanged and still playing.
		if (newMusic != null) {

			if (this.mCurrentMusic != null) {
				this.mCurrentMusic.pause();
			}

			this.mCurrentMusic = newMusic;
			// Rewinds the track, so selecting it again starts from the beginning and not where it
			// was last paused.
			this.mCurrentMusic.seekTo(0);

			if (this.mMusicEnabled)
				this.mCurrentMusic.play();
		}

	}

	public void onResumeGame() {

		// Gated on the music flag because, while music is disabled, setMusicEnabled has already
		// paused the track and it must stay silent.
		if (this.mMusicEnabled && this.mCurrentMusic != null)
			this.mCurrentMusic.play();

	}

	public void onPauseGame() {

		if (this.mMusicEnabled && this.mCurrentMusic != null)
			this.mCurrentMusic.pause();

	}

	public void onDestroy() {
	}

}
