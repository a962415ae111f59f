/*
 * Clears the static playing flag on BazipaipanResult when a broadcast with the PLAYING_MUSIC
 * action arrives; other actions are ignored.
 */
package com.talvirio.overseas.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvirio.overseas.ui.paipan.BazipaipanResult;

public class MyBroadCastReceiver extends BroadcastReceiver {

	public static final String PLAYING_MUSIC = "com.talvirio.overseas.service.PlayingMusic";
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(PLAYING_MUSIC)){
			BazipaipanResult.isPlayer = false;
		}
	}

}
