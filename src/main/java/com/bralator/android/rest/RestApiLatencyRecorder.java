/*
 * Times each request around chain.proceed and logs its path and duration at debug level.
 */
package com.bralator.android.rest;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs how long each API call takes.
 */
public class RestApiLatencyRecorder implements Interceptor {

    private static final String TAG = "RestApiLatency";

    @Override
    public Response intercept(Chain chain) throws IOException {
        final long start = System.nanoTime();
        final Response response = chain.proceed(chain.request());
        // Integer division truncates, so 1,999,999 ns logs as 1ms; if proceed throws, nothing is
        // logged.
        Log.d(TAG, chain.request().url().encodedPath() + " " + (System.nanoTime() - start) / 1_000_000 + "ms");
        return response;
    }
}
