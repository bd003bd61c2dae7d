package com.bralator.android.util;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.ColorInt;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Helpers for the ForX builds.
 */
public final class ForXUtils {

    private ForXUtils() {
    }

    /**
     * Opens the page in a custom tab whose toolbar has the given colour.
     */
    public static void startActivity(Context context, Uri uri, @ColorInt int toolbarColor) {
        new CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(toolbarColor)
                        .build())
                .build()
                .launchUrl(context, uri);
    }
}
