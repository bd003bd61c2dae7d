/*
 * Adapts Retrofit's callback pair to onSuccess and onFailure(RestError), posting each to the
 * activity's UI thread.
 */
package com.bralator.android.rest.callback;

import android.app.Activity;

import com.bralator.android.rest.RestError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a call's result to the activity's UI thread: a 2xx body to onSuccess, anything else to
 * onFailure.
 */
public abstract class RestCallback<T> implements Callback<T> {

    private final Activity mActivity;

    public RestCallback(Activity activity) {
        mActivity = activity;
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(RestError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        final T body = response.body();
        // A 2xx answer with no body, such as a 204, still goes to onFailure with its status code.
        if (response.isSuccessful() && body != null) {
            mActivity.runOnUiThread(() -> onSuccess(body));
        } else {
            mActivity.runOnUiThread(() -> onFailure(new RestError(response.code(), response.message())));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Status 0 marks a transport failure; String.valueOf turns a null exception message into
        // the text "null".
        mActivity.runOnUiThread(() -> onFailure(new RestError(0, String.valueOf(t.getMessage()))));
    }
}
