package com.zentevo.phonetribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentevo.phonetribe.net.NetClient;
import com.zentevo.phonetribe.utils.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Base of the tests that run the app against the API stand-in server on localhost.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static ApiServer server;
    /** The server's own handlers of the paths the running test answers otherwise. */
    private static final Map<String, ApiServer.Handler> ownAnswers = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    /** Answers the path otherwise until the test ends. */
    protected static void answer(String path, ApiServer.Handler handler) {
        ownAnswers.putIfAbsent(path, server.handler(path));
        server.on(path, handler);
    }

    @After
    public void putTheServersAnswersBack() {
        ownAnswers.forEach(server::on);
        ownAnswers.clear();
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

    /** Waits until every request the app sent is answered and its answer handled. */
    protected static void answered() {
        waitFor(() -> NetClient.INSTANCE.netRent().client().getDispatcher().getRunningCallCount() == 0);
        waitFor(() -> true);
    }

    /** Signs in as a user the server holds, as LoginActivity leaves the preferences after a login. */
    protected static void signIn(String userId, String phone) {
        SPUtils sp = SPUtils.newInstance(RuntimeEnvironment.getApplication());
        sp.putIsLogin(true);
        sp.putUserId(userId);
        sp.putUserPhone(phone);
    }

    /** A new user the server holds, with password 123456 and phone 137 and its id. */
    protected static JsonObject addUser() {
        String id = server.newId();
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("mobile", String.format("137%08d", Long.parseLong(id)));
        u.addProperty("password", "123456");
        u.addProperty("nickName", "测试");
        server.users.put(u.get("mobile").getAsString(), u);
        return u;
    }

    /** Signs in as a new user the server holds; returns its userId. */
    protected static String newMember() {
        JsonObject u = addUser();
        signIn(u.get("userId").getAsString(), u.get("mobile").getAsString());
        return u.get("userId").getAsString();
    }

    protected static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Asserts the screen the activity started last and returns its intent. */
    protected static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the activity started last, asserting which it is. */
    protected static <A extends Activity> A openStarted(Activity from, Class<A> screen) {
        return open(screen, started(from, screen));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
