/*
 * Posts one file as a multipart form to a URL synchronously and returns the reply text. It throws
 * IOException for a missing file or a non-2xx status.
 */
package com.talvirio.overseas.webserver;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads a local file to a server URL as a multipart/form-data POST (one part named "file") and
 * returns the response body text. Blocking: call it from a worker thread.
 */
public class ThirdPartUtil {

	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(30, TimeUnit.SECONDS)
			.readTimeout(60, TimeUnit.SECONDS)
			.writeTimeout(60, TimeUnit.SECONDS)
			.build();

	public static String uploadFile(String url, String filePath) throws IOException {
		File file = new File(filePath);
		if (!file.isFile()) {
			throw new IOException("No such file: " + filePath);
		}
		// The part's content type comes from the file extension: photo.jpg gives image/jpeg. An
		// unknown extension gives null, so octet-stream is used.
		String type = URLConnection.guessContentTypeFromName(file.getName());
		MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
		RequestBody body = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file))
				.build();
		Request request = new Request.Builder().url(url).post(body).build();
		// try-with-resources closes the response on both the return and the throw.
		try (Response response = CLIENT.newCall(request).execute()) {
			ResponseBody responseBody = response.body();
			if (!response.isSuccessful()) {
				throw new IOException("Upload failed: HTTP " + response.code());
			}
			// A successful reply with no body returns an empty string rather than null.
			return responseBody == null ? "" : responseBody.string();
		}
	}
}
