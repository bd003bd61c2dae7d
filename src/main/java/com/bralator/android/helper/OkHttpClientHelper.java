package com.bralator.android.helper;

import okhttp3.OkHttpClient;

/**
 * Where the app's OkHttp clients start from.
 */
public final class OkHttpClientHelper {

    private OkHttpClientHelper() {
    }

    public static OkHttpClient.Builder newBuilder() {
        return new OkHttpClient.Builder();
    }
}
