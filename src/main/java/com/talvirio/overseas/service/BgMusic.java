/*
 * Plays a raw audio resource in a loop for as long as the service lives. startMusic is
 * synchronized and creates the player only once, so repeated start commands do not stack playback;
 * onDestroy stops the player and clears it.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.talvirio.overseas.R;

public class BgMusic extends Service {
	MediaPlayer media;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		System.out.println("BgMusic -->> onCreate()");
	};

	public int onStartCommand(Intent intent, int flags, int startId) {
		System.out.println("BgMusic -->> onStartCommand()");
		// Player creation runs off the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				startMusic();
			}
		}).start();
		return super.onStartCommand(intent, flags, startId);
	}

	synchronized void startMusic() {
		System.out.println("BgMusic -->> startMusic()");
		// Later start commands find the player already set and return.
		if (media != null) {
			return;
		}
		media = MediaPlayer.create(BgMusic.this, R.raw.qft_music);
		media.start();
		media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Restarting on completion makes the track loop.
				media.start();
			}
		});
	}

	public void onDestroy() {
		System.out.println("BgMusic -->> onDestroy()");
		super.onDestroy();
		if (media != null) {
			media.stop();
			// Clearing the field lets a later startMusic create a new player.
			media = null;
		}
	}
}
