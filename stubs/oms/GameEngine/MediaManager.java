// Stand-in for the game engine's sound and music player (the real engine is not available).
// Sounds go through SoundPool, music through one MediaPlayer per channel.
package oms.GameEngine;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class MediaManager {
	private final Context context;
	private SoundPool pool;
	private MediaPlayer[] players;
	private final Map<Integer, Integer> sounds = new HashMap<>();
	private final Map<Integer, Integer> rawStreams = new HashMap<>();
	private final Map<Integer, Integer> chStreams = new HashMap<>();
	private boolean soundOn = true, mediaOn = true, stopEn;

	MediaManager(Context context) {
		this.context = context;
	}

	public synchronized void Init(int maxStreams, int channels) {
		pool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
		players = new MediaPlayer[channels];
	}

	/** When on, a sound stops the one still playing on its channel. */
	public synchronized void SetSoundStopEn(boolean b) {
		stopEn = b;
	}

	public synchronized void addSound(int rawId) {
		sounds.put(rawId, pool.load(context, rawId, 1));
	}

	public synchronized void CH_SoundPlay(int ch, int rawId) {
		Integer id = sounds.get(rawId);
		if (!soundOn || id == null)
			return;
		Integer old = chStreams.get(ch);
		if (stopEn && old != null)
			pool.stop(old);
		int stream = pool.play(id, 1f, 1f, 0, 0, 1f);
		chStreams.put(ch, stream);
		rawStreams.put(rawId, stream);
	}

	public synchronized void soundStop(int rawId) {
		Integer stream = rawStreams.remove(rawId);
		if (stream != null)
			pool.stop(stream);
	}

	public synchronized void CH_MediaPlay(int ch, int rawId, boolean loop) {
		if (!mediaOn)
			return;
		CH_MediaStop(ch);
		MediaPlayer p = MediaPlayer.create(context, rawId);
		p.setLooping(loop);
		p.start();
		players[ch] = p;
	}

	public synchronized boolean CH_MediaIsPlaying(int ch) {
		return players[ch] != null && players[ch].isPlaying();
	}

	public synchronized void CH_MediaStop(int ch) {
		if (players[ch] == null)
			return;
		players[ch].stop();
		players[ch].release();
		players[ch] = null;
	}

	public synchronized void SetSoundEnable(boolean b) { soundOn = b; }
	public synchronized boolean GetSoundStatus() { return soundOn; }
	public synchronized void SetMediaEnable(boolean b) { mediaOn = b; }
	public synchronized boolean GetMediaStatus() { return mediaOn; }

	/** 0 raises, 1 lowers the music volume. */
	public void SetSystemVolume(int dir) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		am.adjustStreamVolume(AudioManager.STREAM_MUSIC, dir == 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	}

	public synchronized void release() {
		for (int ch = 0; ch < players.length; ch++)
			CH_MediaStop(ch);
		pool.release();
	}
}
