/*
 * Helpers the account tests share that need the test server: unused phone numbers, the SMS code
 * the server logged for a phone, and a login submitted through LoginActivity. A handler on the
 * AccountApi logger, attached once when the class loads, copies every message into SERVER_LOG.
 * smsCode scans that list and keeps the last match, so a resent code wins; it returns null if no
 * code was logged.
 */
package com.zentevo.phonetribe.account;

import android.content.Intent;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ServerTest;
import com.zentevo.phonetribe.ui.activity.LoginActivity;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Shared steps of the account tests: fresh phones, the SMS codes the stand-in logs, logging in
 * through LoginActivity.
 */
abstract class AccountTest extends ServerTest {
    /**
     * Copy-on-write, because the server logs from its own threads while the test thread iterates.
     */
    private static final List<String> SERVER_LOG = new CopyOnWriteArrayList<>();
    private static final Logger ACCOUNT_LOG = Logger.getLogger("AccountApi");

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

    /** A phone no user has. */
    static String freshPhone() {
        // 136 followed by the new id padded to eight digits; id 42 gives 13600000042, and
        // addUser's numbers start with 137.
        return String.format("136%08d", Long.parseLong(server.newId()));
    }

    /** The last SMS code the stand-in logged for the phone. */
    static String smsCode(String phone) {
        String code = null;
        for (String m : SERVER_LOG) {
            if (m.startsWith("SMS code for " + phone + ": ")) {
                // Takes the last four characters, so it expects four-digit codes.
                code = m.substring(m.length() - 4);
            }
        }
        return code;
    }

    static LoginActivity login(String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        type(a, R.id.et_login_phone, phone);
        type(a, R.id.et_login_psw, password);
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }
}
