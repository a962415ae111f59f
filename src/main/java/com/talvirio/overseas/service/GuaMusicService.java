/*
 * Owns one looping MediaPlayer from the first start until the service is destroyed.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.talvirio.overseas.R;

/**
 * Started service for the divination (求卦) screens: plays the background music in a loop while it
 * runs, and stops it when the service is stopped.
 */
public class GuaMusicService extends Service {
	MediaPlayer media;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A second start while the music plays keeps the one player.
		if (media == null) {
			// MediaPlayer.create returns null when the player cannot be made; the service then
			// stays silent, and a later start tries again.
			media = MediaPlayer.create(this, R.raw.qft_music);
			if (media != null) {
				media.setLooping(true);
				media.start();
			}
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (media != null) {
			media.stop();
			// release frees the player's resources; clearing the field keeps a released player
			// from being used.
			media.release();
			media = null;
		}
	}
}
