package com.zentevo.phonetribe.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.ui.activity.ActiveMessageActivity;
import com.zentevo.phonetribe.ui.activity.ActivityMessageActivity;
import com.zentevo.phonetribe.ui.activity.AlertMessageActivity;
import com.zentevo.phonetribe.ui.activity.LogisticsMessageActivity;
import com.zentevo.phonetribe.ui.activity.NotificationMessageActivty;
import com.zentevo.phonetribe.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 26: the message centre lists the pushed kinds and opens their screens, which list the user's
 * messages of that kind from the server.
 */
public class MessagesTest extends PromoTest {

    private static MessageNewCenterActivity centre() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("flag", true);
        return open(MessageNewCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageNewCenterActivity.class).putExtras(bundle));
    }

    /** The titles of the user's messages of that kind, as the server holds them. */
    private static String serverTitles(String userId, int kind) {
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
        waitFor(() -> list.getAdapter() != null);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(text(list.getAdapter().getView(i, null, list), R.id.item_message_title)).append(';');
        }
        return titles.toString();
    }

    @Test
    public void centreOpensEachKindsScreenWithTheUsersMessages() {
        signIn("1", "13800000001");
        pushMessage("活动", "新品上架", 0, "2016-05-01 09:00:00");
        pushMessage("通知", "系统维护", 2, "2016-05-01 10:00:00");
        pushMessage("提醒", "还机提醒", 3, "2016-05-01 11:00:00");
        MessageNewCenterActivity centre = centre();
        ListView kinds = (ListView) centre.findViewById(R.id.message_center_list);
        assertEquals(3, kinds.getAdapter().getCount());
        Class<?>[] screens = {ActiveMessageActivity.class, NotificationMessageActivty.class, AlertMessageActivity.class};
        int[] serverKinds = {2, 3, 4};
        for (int i = 0; i < screens.length; i++) {
            kinds.getAdapter().getView(i, null, kinds).findViewById(R.id.ll_activty_msg).performClick();
            Activity screen = openStarted(centre, screens[i].asSubclass(Activity.class));
            assertEquals(serverTitles("1", serverKinds[i]), listed(screen));
        }
    }

    @Test
    public void logisticsAndActivityMessageScreensOpenAndClose() {
        LogisticsMessageActivity logistics = open(LogisticsMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogisticsMessageActivity.class));
        assertEquals("物流助手", text(logistics.getWindow().getDecorView(), R.id.base_title));
        ActivityMessageActivity activity = open(ActivityMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMessageActivity.class));
        activity.findViewById(R.id.act_message_finish).performClick();
        assertTrue(activity.isFinishing());
    }

    /** One row a kind with its latest message; opening marks all read and turns the dot off. */
    @Test
    public void centreShowsTheLatestOfEachKindAndMarksAllRead() throws Exception {
        pushMessage("通知一", "旧通知", 2, "2016-05-01 08:00:00");
        pushMessage("物流", "已发货", 1, "2016-05-01 09:30:00");
        pushMessage("通知二", "新通知", 2, "2016-05-01 12:45:00");
        assertTrue(JPushMyReceiver.image_Message);
        MessageNewCenterActivity centre = centre();
        ListView kinds = (ListView) centre.findViewById(R.id.message_center_list);
        assertEquals(2, kinds.getAdapter().getCount());
        View logistics = kinds.getAdapter().getView(0, null, kinds);
        assertEquals("物流助手", text(logistics, R.id.item_message_center_title));
        View notice = kinds.getAdapter().getView(1, null, kinds);
        assertEquals("通知消息", text(notice, R.id.item_message_center_title));
        assertEquals("新通知", text(notice, R.id.item_message_center_content));
        assertEquals("12:45:00", text(notice, R.id.item_message_time));
        assertFalse(JPushMyReceiver.image_Message);
        assertFalse(SPUtils.getInstance(centre).getJPushMessage().contains("\"isRead\":\"false\""));
        assertEquals(3, new JSONObject(SPUtils.getInstance(centre).getJPushMessage()).getJSONArray("JsonArray").length());
    }

    @Test
    public void centreWithoutMessagesShowsItsEmptyNote() {
        MessageNewCenterActivity centre = centre();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.message_center_empty).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.message_center_list).getVisibility());
    }
}
