package com.zentevo.phonetribe.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ServerTest;
import com.zentevo.phonetribe.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Shared steps of the account tests: fresh phones and users on the stand-in, the SMS codes it logs,
 * typing, waiting for a toast, logging in through LoginActivity.
 */
abstract class AccountTest extends ServerTest {
    private static final List<String> SERVER_LOG = new CopyOnWriteArrayList<>();
    private static final Logger ACCOUNT_LOG = Logger.getLogger("AccountApi");
    private static final Random RANDOM = new Random();

    static {
        ACCOUNT_LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                SERVER_LOG.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    static String freshPhone() {
        return "137" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** A new user on the stand-in with this password; returns the phone. */
    static String addUser(String password) {
        String phone = freshPhone();
        JsonObject u = new JsonObject();
        u.addProperty("userId", server.newId());
        u.addProperty("mobile", phone);
        u.addProperty("password", password);
        u.addProperty("nickName", "测试");
        u.addProperty("email", "");
        server.users.put(phone, u);
        return phone;
    }

    /** The last SMS code the stand-in logged for the phone. */
    static String smsCode(String phone) {
        String code = null;
        for (String m : SERVER_LOG) {
            if (m.startsWith("SMS code for " + phone + ": ")) {
                code = m.substring(m.length() - 4);
            }
        }
        return code;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asserts the screen the activity started last and returns its intent. */
    static Intent assertStarted(Activity a, Class<?> screen) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static LoginActivity login(String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        type(a, R.id.et_login_phone, phone);
        type(a, R.id.et_login_psw, password);
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }
}
