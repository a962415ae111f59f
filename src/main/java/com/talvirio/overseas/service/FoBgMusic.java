/*
 * Plays a bundled track in an endless loop while the service runs. The player is created on a
 * worker thread and released in onDestroy.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.talvirio.overseas.R;

public class FoBgMusic extends Service {

	MediaPlayer media;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				startMusic();
			}
		}).start();
		
		return super.onStartCommand(intent, flags, startId);
	}
	/*** 循环播放背景音乐 **/
	synchronized void startMusic(){
		if(media!=null){
			return;
		}
		media = MediaPlayer.create(FoBgMusic.this, R.raw.fo_music);
		media.start();
		// Restarting on completion makes the track loop.
		media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				media.start();
			}
		});
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(media!=null){
			media.stop();
			media=null;
		}
	}

}
