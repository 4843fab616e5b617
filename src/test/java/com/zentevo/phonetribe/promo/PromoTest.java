package com.zentevo.phonetribe.promo;

import android.content.Intent;

import com.zentevo.phonetribe.ServerTest;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.RuntimeEnvironment;

/**
 * Helpers of the promo area's tests.
 */
abstract class PromoTest extends ServerTest {

    /** Sends a JPush broadcast, as the push service delivers one, and lets the receiver run. */
    static void broadcast(Intent push) {
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        waitFor(() -> true);
    }

    /** A custom message of the kind sendType (0 promotion, 1 logistics, 2 notice, 3 reminder). */
    static void pushMessage(String title, String message, int sendType, String sendTime) {
        broadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, title)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"sendType\":" + sendType + ",\"sendTime\":\"" + sendTime + "\"}"));
    }
}
