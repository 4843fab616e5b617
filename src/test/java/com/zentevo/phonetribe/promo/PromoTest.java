package com.zentevo.phonetribe.promo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentevo.phonetribe.ServerTest;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Helpers of the promo area's tests.
 */
abstract class PromoTest extends ServerTest {

    static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started next, opened from the intent it sent. */
    static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A new user the server holds, signed in; returns the user id. */
    static String newUser() {
        JsonObject u = new JsonObject();
        String id = server.newId();
        u.addProperty("userId", id);
        u.addProperty("mobile", "137" + id);
        u.addProperty("password", "123456");
        server.users.put("137" + id, u);
        signIn(id, "137" + id);
        return id;
    }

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
