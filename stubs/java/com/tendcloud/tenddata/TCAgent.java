package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TalkingData analytics agent: page visits are only logged.
 */
public class TCAgent {

    private static final String TAG = "TCAgent";

    public static void onPageStart(Context context, String page) {
        Log.i(TAG, "page start: " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.i(TAG, "page end: " + page);
    }
}
