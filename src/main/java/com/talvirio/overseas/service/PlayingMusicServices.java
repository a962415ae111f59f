/*
 * Works as a small command interface: each startService call carries one command in the extra
 * "type". One MediaPlayer lives across commands, created on the first PLAY and released in
 * onDestroy.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.talvirio.overseas.R;

/**
 * Background music of the classic chart screen. Started with extra "type": 1 plays (resuming a
 * paused track, looping), 2 pauses, 3 stops and ends the service.
 */
public class PlayingMusicServices extends Service {
    public static final int PLAY = 1;
    public static final int PAUSE = 2;
    public static final int STOP = 3;

    private MediaPlayer media;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra gives 0, which the default branch ignores.
        int type = intent == null ? 0 : intent.getIntExtra("type", 0);
        switch (type) {
            case PLAY:
                // The player is kept while paused, so a later PLAY resumes at the paused position
                // instead of starting over.
                if (media == null) {
                    media = MediaPlayer.create(this, R.raw.qft_music);
                    if (media != null) {
                        media.setLooping(true);
                    }
                }
                if (media != null && !media.isPlaying()) {
                    media.start();
                }
                break;
            case PAUSE:
                // PAUSE before any PLAY, or while already paused, does nothing.
                if (media != null && media.isPlaying()) {
                    media.pause();
                }
                break;
            case STOP:
                // stopSelf leads to onDestroy, which stops and releases the player.
                stopSelf();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (media != null) {
            media.stop();
            media.release();
            media = null;
        }
    }
}
