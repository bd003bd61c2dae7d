package com.bralator.android.core;

import java.util.Locale;

/**
 * Small helpers shared across the app.
 */
public final class MfUtil {

    private MfUtil() {
    }

    /**
     * String.format in Locale.US, so digits stay ASCII whatever the device locale.
     */
    public static String formatAscii(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
