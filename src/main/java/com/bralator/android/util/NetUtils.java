package com.bralator.android.util;

import com.bralator.android.app.BuildConfig;

/**
 * Network settings of the app.
 */
public final class NetUtils {

    /** A system property that, when set, names the API's host:port instead of the build's. */
    public static final String API_ENDPOINT_SETTING = "api.endpoint";

    private NetUtils() {
    }

    public static String getApiEndPoint() {
        return System.getProperty(API_ENDPOINT_SETTING, BuildConfig.API_ENDPOINT + ":" + BuildConfig.API_PORT);
    }
}
