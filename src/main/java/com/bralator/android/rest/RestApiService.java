package com.bralator.android.rest;

import com.bralator.android.model.CommonResultModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The API calls the app makes.
 */
public interface RestApiService {

    /** Registers the user; the answer carries the session cookie. */
    @POST("register")
    Call<CommonResultModel> getRegister();

    @POST("access_logs")
    Call<CommonResultModel> postAccessLog(@Body Map<String, String> log);
}
