/*
 * Fetches the bytes at a URL asynchronously with a shared OkHttp client and delivers them through
 * EventBus, tagged with an integer type.
 */
package com.talvirio.overseas.webserver;

import com.talvirio.overseas.ben.GifEvent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads a file (an ad GIF) in the background and posts its bytes as a GifEvent with the
 * caller's type on the default EventBus. Failures post nothing.
 */
public class HttpOk {

	private static final OkHttpClient CLIENT = new OkHttpClient();

	public static void doGetData(String url, final int type) {
		Request request;
		try {
			// Request.Builder.url throws for text it cannot parse as an HTTP or HTTPS URL; in that
			// case the method logs and returns.
			request = new Request.Builder().url(url).get().build();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// The callbacks run on OkHttp's threads, so the event is posted from a background thread.
		CLIENT.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// try-with-resources also closes the body on the early return for a failed status.
				try (ResponseBody body = response.body()) {
					if (!response.isSuccessful() || body == null) {
						return;
					}
					GifEvent event = new GifEvent();
					event.data = body.bytes();
					event.type = type;
					EventBus.getDefault().post(event);
				}
			}
		});
	}
}
