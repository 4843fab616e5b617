/*
 * Writes any object to the debug log as text; a null message is logged as "null".
 */
package com.zentevo.phonetribe.utils;

import android.util.Log;

/**
 * Debug log shorthand.
 */
public class L {
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
