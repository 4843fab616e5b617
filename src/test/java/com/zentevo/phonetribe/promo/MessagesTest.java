/*
 * Seeds the stub server's promo messages array per user and kind, then checks the message centre
 * and the screens it opens. The centre is opened from the account screen's message button, and
 * each of its rows opens one kind's screen. Each screen's list is compared with serverTitles for
 * that kind, joined in the same ';' format. A failing getTypeMessage answer is also checked, along
 * with two screens that open without server data.
 */
package com.zentevo.phonetribe.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.ui.activity.AccountListAcitity;
import com.zentevo.phonetribe.ui.activity.ActiveMessageActivity;
import com.zentevo.phonetribe.ui.activity.ActivityMessageActivity;
import com.zentevo.phonetribe.ui.activity.AlertMessageActivity;
import com.zentevo.phonetribe.ui.activity.LogisticsMessageActivity;
import com.zentevo.phonetribe.ui.activity.NotificationMessageActivty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/**
 * The message centre lists the user's latest message of each kind from the server and opens
 * their screens, which list the user's messages of that kind.
 */
public class MessagesTest extends PromoTest {

    /** A message of that kind (the getTypeMessage id) the server holds for the user. */
    private static void serverMessage(String userId, int kind, String title, String addTime) {
        // Appends to the server's shared data, so the messages stay there for the rest of the
        // test; the abstract is the title plus a fixed suffix, so the content line can be
        // predicted from the title.
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("kind", kind);
        m.addProperty("title", title);
        m.addProperty("abs", title + "内容");
        m.addProperty("addTime", addTime);
        server.data.getAsJsonObject("promo").getAsJsonArray("messages").add(m);
    }

    /** The titles of the user's messages of that kind, as the server holds them. */
    private static String serverTitles(String userId, int kind) {
        // Keeps server insertion order and ends each title with ';', matching listed(), so the two
        // strings can be compared whole; for kind 3 below this gives "新通知;旧通知;".
        StringBuilder titles = new StringBuilder();
        for (JsonElement e : server.data.getAsJsonObject("promo").getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("userId").getAsString().equals(userId) && m.get("kind").getAsInt() == kind) {
                titles.append(m.get("title").getAsString()).append(';');
            }
        }
        return titles.toString();
    }

    private static String listed(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.active_list);
        // The adapter is set only once the server's answer arrives, so the titles are read after
        // that point.
        waitFor(() -> list.getAdapter() != null);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(text(list.getAdapter().getView(i, null, list), R.id.item_message_title)).append(';');
        }
        return titles.toString();
    }

    /** One row a kind with its latest message from the server; a row opens its screen; the red dot goes off. */
    @Test
    public void centreListsTheLatestOfEachKindAndOpensItsScreen() {
        String userId = newMember();
        // Four messages over kinds 2, 3 and 4; kind 3 has two, and the later addTime is the one
        // added first.
        serverMessage(userId, 2, "活动", "2016-05-01 09:00:00");
        serverMessage(userId, 3, "新通知", "2016-05-02 12:45:00");
        serverMessage(userId, 3, "旧通知", "2016-05-01 08:00:00");
        serverMessage(userId, 4, "提醒", "2016-05-01 11:00:00");
        // Sets the red-dot flag so that its clearing when the centre opens can be asserted.
        JPushMyReceiver.image_Message = true;
        AccountListAcitity from = open(AccountListAcitity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountListAcitity.class));
        from.findViewById(R.id.base_msg).performClick();
        MessageNewCenterActivity centre = openStarted(from, MessageNewCenterActivity.class);
        assertFalse(JPushMyReceiver.image_Message);
        ListView kinds = (ListView) centre.findViewById(R.id.message_center_list);
        waitFor(() -> kinds.getAdapter() != null);
        // Three kinds hold messages, so there are three rows, and row 1 is kind 3.
        assertEquals(3, kinds.getAdapter().getCount());
        View notice = kinds.getAdapter().getView(1, null, kinds);
        assertEquals("通知消息", text(notice, R.id.item_message_center_title));
        assertEquals("新通知内容", text(notice, R.id.item_message_center_content));
        // Only the time part of "2016-05-02 12:45:00" is shown.
        assertEquals("12:45:00", text(notice, R.id.item_message_time));
        // Row i of the centre is paired with screens[i] and server kind serverKinds[i]; each
        // screen must list exactly that kind's titles in server order.
        Class<?>[] screens = {ActiveMessageActivity.class, NotificationMessageActivty.class, AlertMessageActivity.class};
        int[] serverKinds = {2, 3, 4};
        for (int i = 0; i < screens.length; i++) {
            kinds.getAdapter().getView(i, null, kinds).findViewById(R.id.ll_activty_msg).performClick();
            Activity screen = openStarted(centre, screens[i].asSubclass(Activity.class));
            assertEquals(serverTitles(userId, serverKinds[i]), listed(screen));
        }
    }

    /** A refusal has no items object: the activity messages list nothing, and the screen stays. */
    @Test
    public void activityMessagesRefusedListNothing() {
        newMember();
        // Replaces the server's answer with a failure; answered() waits until it is handled, and
        // the list is expected never to get an adapter.
        answer("account/getTypeMessage", f -> ApiServer.fail("用户不存在"));
        ActiveMessageActivity screen = open(ActiveMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActiveMessageActivity.class));
        answered();
        assertNull(((ListView) screen.findViewById(R.id.active_list)).getAdapter());
    }

    @Test
    public void logisticsAndActivityMessageScreensOpenAndClose() {
        LogisticsMessageActivity logistics = open(LogisticsMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogisticsMessageActivity.class));
        assertEquals("物流助手", text(logistics.getWindow().getDecorView(), R.id.base_title));
        ActivityMessageActivity activity = open(ActivityMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMessageActivity.class));
        activity.findViewById(R.id.act_message_finish).performClick();
        // The finish button finishes the activity itself, without starting another.
        assertTrue(activity.isFinishing());
    }
}
