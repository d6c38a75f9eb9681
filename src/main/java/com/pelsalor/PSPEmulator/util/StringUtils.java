/*
 * Tells whether a string is non-null and has at least one character.
 */
package com.pelsalor.PSPEmulator.util;

public class StringUtils {
    public static boolean valid(String str) {
        return str != null && str.length() > 0;
    }
}
