package com.aldarel.apps.cxyh.help;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request (method, URL, body) and its response (code, time, body) under TT_DEBUG.
 */
public class LoggingInterceptor implements Interceptor {
    public static final String TAG = "TT_DEBUG";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(TAG, String.format("--> %s %s %s", request.method(), request.url(), body));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long millis = (System.nanoTime() - start) / 1000000;
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            Log.d(TAG, String.format("<-- %d %s (%d ms)", response.code(), request.url(), millis));
            return response;
        }
        MediaType type = responseBody.contentType();
        String content = responseBody.string();
        Log.d(TAG, String.format("<-- %d %s (%d ms) %s", response.code(), request.url(), millis, content));
        // The body was read for the log, so the response gets a fresh copy of it.
        return response.newBuilder().body(ResponseBody.create(type, content)).build();
    }
}
