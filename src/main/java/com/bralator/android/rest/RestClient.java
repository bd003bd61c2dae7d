/*
 * Wires the API stack by hand from ApiModule: the user agent feeds the OkHttp client, the three
 * serializers feed Gson, and client plus Gson build Retrofit, which creates the service.
 */
package com.bralator.android.rest;

import com.bralator.android.di.ApiModule;

import okhttp3.OkHttpClient;

/**
 * The app's API service, built once from the providers of {@link ApiModule}.
 */
public class RestClient {

    private final RestApiService mRestApiService;

    public RestClient() {
        final ApiModule module = ApiModule.getInstance();
        final OkHttpClient client = module.provideOkHttpClient(module.provideUserAgent());
        mRestApiService = module.provideRestApiService(module.provideRetrofit(client, module.provideGson(
                module.provideDateSerializer(),
                module.provideBigDecimalSerializer(),
                module.provideBooleanSerializer())));
    }

    public RestApiService getRestApiService() {
        return mRestApiService;
    }
}
