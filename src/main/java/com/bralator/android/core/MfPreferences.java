/*
 * Wraps the default SharedPreferences, looked up on every call through MfApplication's context,
 * which exists only once the application's onCreate has run.
 */
package com.bralator.android.core;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences.
 */
public final class MfPreferences {

    private MfPreferences() {
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(MfApplication.getContext());
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static boolean contains(String key) {
        return preferences().contains(key);
    }

    public static void setBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences().edit().putBoolean(key, value).apply();
    }
}
