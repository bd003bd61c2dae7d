package com.bralator.android.core;

import android.app.Application;
import android.content.Context;

import com.bralator.android.rest.RestClient;

import java.net.CookieManager;

/**
 * The app: holds the app-wide cookie manager and REST client, both made anew with each
 * application instance.
 */
public class MfApplication extends Application {

    private static MfApplication sInstance;

    private final CookieManager mCookieManager = new CookieManager();
    private RestClient mRestClient;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static CookieManager getCookieManager() {
        return sInstance.mCookieManager;
    }

    public static synchronized RestClient getRestClient() {
        if (sInstance.mRestClient == null) {
            sInstance.mRestClient = new RestClient();
        }
        return sInstance.mRestClient;
    }

    /**
     * Drops the session cookies, so the next call starts without a session.
     */
    public void clearSession() {
        mCookieManager.getCookieStore().removeAll();
    }
}
