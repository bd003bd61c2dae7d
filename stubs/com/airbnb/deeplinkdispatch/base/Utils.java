/*
 * Stand-in for the deep link dispatch library's base Utils, not served at a version that has it:
 * turns the generated registry's match index strings into its bytes.
 */
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {

    private Utils() {
    }

    /** Each char of the joined strings carries one byte of the index. */
    public static byte[] readMatchIndexFromStrings(String[] strings) {
        return String.join("", strings).getBytes(StandardCharsets.ISO_8859_1);
    }
}
