package com.zentevo.phonetribe;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentevo.phonetribe.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Base of the tests that run the app against the API stand-in server on localhost.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    /** Runs the main looper until the condition holds: the server's answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in as a user the server holds, as LoginActivity leaves the preferences after a login. */
    protected static void signIn(String userId, String phone) {
        SPUtils sp = SPUtils.newInstance(RuntimeEnvironment.getApplication());
        sp.putIsLogin(true);
        sp.putUserId(userId);
        sp.putUserPhone(phone);
    }
}
