/*
 * Sends JPush broadcasts through PromoTest's helpers and checks what the app's receiver does with
 * them. It checks the stored registration id and message list and the red dot on MainActivity. It
 * also checks which activity opens when a notification is opened. Receiver state is held in static
 * fields (JPushMyReceiver.image_Message, JPushMyReceiver.main, MainActivity.flag), so tests set
 * these before broadcasting. A WeChat refresh broadcast is checked through the log.
 */
package com.zentevo.phonetribe.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.simcpux.Constants;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.utils.SPUtils;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The push receiver stores the registration id and the messages and turns the red dot on;
 * an opened notification opens the app or the message centre; AppRegister registers the app with WeChat
 * at its broadcast.
 */
public class PushTest extends PromoTest {

    private static JSONArray stored() throws Exception {
        // The stored messages are one JSON object whose "JsonArray" array holds them oldest first.
        return new JSONObject(SPUtils.getInstance(RuntimeEnvironment.getApplication()).getJPushMessage()).getJSONArray("JsonArray");
    }

    @Test
    public void pushStoresIdAndMessageAndLightsTheDotAtTheFirstPush() throws Exception {
        // Cleared first so the dot starts white; the registration broadcast below must leave it
        // white.
        JPushMyReceiver.image_Message = false;
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ImageView dot = (ImageView) main.findViewById(R.id.fragment_sy_view_custom_btn);
        broadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-42"));
        // The id is stored in the "phonetribe" preferences under the key "JPushRegistracionId",
        // spelled as the code reads it.
        assertEquals("reg-42", RuntimeEnvironment.getApplication().getSharedPreferences("phonetribe", Context.MODE_PRIVATE)
                .getString("JPushRegistracionId", null));
        assertEquals(R.drawable.message_white, shadowOf(dot.getDrawable()).getCreatedFromResId());
        pushMessage("新活动", "五一租机半价", 0, "2016-05-01 10:00:00");
        assertTrue(JPushMyReceiver.image_Message);
        assertEquals(R.drawable.message_red, shadowOf(dot.getDrawable()).getCreatedFromResId());
        JSONObject message = stored().getJSONObject(0);
        assertEquals("新活动", message.getString("title"));
        assertEquals("五一租机半价", message.getString("message"));
        assertEquals("2016-05-01 10:00:00", message.getString("sendTime"));
        // isRead is stored as the string "false", not a boolean.
        assertEquals("false", message.getString("isRead"));
        assertEquals(0, message.getInt("sendType"));
    }

    @Test
    public void openedNotificationOpensTheAppOrTheMessageCentre() {
        // With MainActivity.flag false, the receiver starts MainActivity, and that activity then
        // starts the message centre; with it true, the centre is started directly with its "flag"
        // extra set.
        MainActivity.flag = false;
        broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        Intent app = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), app.getComponent().getClassName());
        assertFalse(JPushMyReceiver.main);
        MainActivity main = open(MainActivity.class, app);
        assertEquals(MessageNewCenterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MainActivity.flag = true;
        broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        Intent centre = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageNewCenterActivity.class.getName(), centre.getComponent().getClassName());
        assertTrue(centre.getBooleanExtra("flag", false));
    }

    /** The receiver keeps the latest 15 messages. */
    @Test
    public void receiverKeepsTheLatestFifteenMessages() throws Exception {
        for (int i = 1; i <= 16; i++) {
            // The sixteen messages get send times whose seconds run from 11 to 26.
            pushMessage("第" + i + "条", "内容" + i, 2, "2016-05-01 10:00:" + (10 + i));
        }
        // Sixteen pushes leave 15 entries: the first is dropped, so index 0 holds message 2 and
        // index 14 holds message 16.
        assertEquals(15, stored().length());
        assertEquals("第2条", stored().getJSONObject(0).getString("title"));
        assertEquals("第16条", stored().getJSONObject(14).getString("title"));
    }

    @Test
    public void appRegisterRegistersTheAppWithWeChatAtItsBroadcast() {
        broadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // The registration is seen in the log under the tag WXAPI, as a "registerApp" line that
        // names Constants.APP_ID.
        assertTrue(ShadowLog.getLogsForTag("WXAPI").stream().anyMatch(l -> l.msg.equals("registerApp " + Constants.APP_ID)));
    }
}
