/*
 * Builds the cache database's four tables on first open through SQLiteOpenHelper, taking column
 * names from the enum constants' name fields so code can name columns by constant instead of by
 * literal text.
 */
package com.bralator.android.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's cache database. Each enum is a table named after it in lower case; each constant is
 * a column whose name is its name field.
 */
public class MfDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mf.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
     * this one is higher.
     */
    private static final int DATABASE_VERSION = 1;

    /** API responses keyed by request URL. */
    public enum API_CACHES {
        /**
         * The field differs from Enum.name(): URL.name is "url", the column, while URL.name() is
         * "URL".
         */
        URL("url"), DATA("data"), UPDATED_AT("updated_at");

        public final String name;

        API_CACHES(String name) {
            this.name = name;
        }
    }

    public enum MANUAL_INPUT {
        _ID("_id"), DATA("data");

        public final String name;

        MANUAL_INPUT(String name) {
            this.name = name;
        }
    }

    public enum APP_SETTINGS {
        SETTING_KEY("setting_key"), SETTING_VALUE("setting_value");

        public final String name;

        APP_SETTINGS(String name) {
            this.name = name;
        }
    }

    public enum NEWS {
        DATA("data");

        public final String name;

        NEWS(String name) {
            this.name = name;
        }
    }

    public MfDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on the URL allows one cached row per request URL; inserting a second row for the
        // same URL fails the constraint unless the insert uses a replace conflict rule.
        db.execSQL("CREATE TABLE api_caches (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + API_CACHES.URL.name + " TEXT NOT NULL UNIQUE, "
                + API_CACHES.DATA.name + " TEXT, "
                + API_CACHES.UPDATED_AT.name + " INTEGER)");
        // Only this table names its primary key through an enum constant; the other tables write
        // _id literally.
        db.execSQL("CREATE TABLE manual_input (" + MANUAL_INPUT._ID.name + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MANUAL_INPUT.DATA.name + " TEXT)");
        db.execSQL("CREATE TABLE app_settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + APP_SETTINGS.SETTING_KEY.name + " TEXT NOT NULL UNIQUE, "
                + APP_SETTINGS.SETTING_VALUE.name + " TEXT)");
        db.execSQL("CREATE TABLE news (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + NEWS.DATA.name + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Deletes the file; the next helper to open it finds no database, and onCreate builds empty
     * tables again.
     */
    public static void deleteDatabase(Context context) {
        context.deleteDatabase(DATABASE_NAME);
    }
}
