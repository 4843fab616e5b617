/*
 * Maps a null string to the empty string, returning others unchanged.
 */
package com.zentevo.phonetribe.utils;

/**
 * String helpers.
 */
public class StringUtil {
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
