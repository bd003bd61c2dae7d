/*
 * Logs user actions without waiting for an answer: both public methods build a two-entry map and
 * enqueue a POST through the shared REST client, and the shared callback drops every response and
 * failure.
 */
package com.bralator.android.helper;

import android.content.Context;

import com.bralator.android.core.MfApplication;
import com.bralator.android.model.CommonResultModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the user's actions to the API as access logs.
 */
public final class UserAccessHelper {

    /**
     * One shared no-op callback that drops results and errors alike, so a lost log is never
     * retried or reported.
     */
    private static final Callback<CommonResultModel> IGNORE_RESULT = new Callback<CommonResultModel>() {
        @Override
        public void onResponse(Call<CommonResultModel> call, Response<CommonResultModel> response) {
        }

        @Override
        public void onFailure(Call<CommonResultModel> call, Throwable t) {
        }
    };

    private UserAccessHelper() {
    }

    public static void sendLogToMfServer(Context context, String action, String label) {
        send("label", action, label);
    }

    public static void dispatchTracking(Context context, String action, String screen) {
        send("screen", action, screen);
    }

    /**
     * Builds the body, e.g. send("label", "tap", "banner") gives {action=tap, label=banner};
     * enqueue returns at once and the call runs asynchronously.
     */
    private static void send(String key, String action, String value) {
        final Map<String, String> log = new HashMap<>();
        log.put("action", action);
        log.put(key, value);
        MfApplication.getRestClient().getRestApiService().postAccessLog(log).enqueue(IGNORE_RESULT);
    }
}
