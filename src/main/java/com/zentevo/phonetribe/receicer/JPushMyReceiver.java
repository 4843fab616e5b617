/*
 * Handles broadcasts from the JPush library, dispatching on the intent action. A registration ID
 * is saved through SPUtils. A custom message is parsed and appended to a capped JSON list kept in
 * SPUtils. An opened notification starts either MainActivity or the message center, depending on
 * MainActivity.flag read at the start of onReceive. Custom messages and received notifications set
 * the static image_Message, and after every action the three tab fragments refresh their message
 * icons from it.
 */
package com.zentevo.phonetribe.receicer;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.ui.fragment.Fragment_Mine;
import com.zentevo.phonetribe.ui.fragment.Fragment_Order;
import com.zentevo.phonetribe.ui.fragment.Fragment_Sy;
import com.zentevo.phonetribe.utils.SPUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushMyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushMyReceiver";
    // 标志是否已经有本地消息「个人中心」
    public static boolean image_Message = false;
    /**
     * Set false when a tapped notification has to launch MainActivity because it was not open;
     * nothing in this class sets it back to true.
     */
    public static boolean main = true;
    private String message;
    private String appKey;
    private String sendTime;
    private String title;
    private String userPhone;
    private String from;
    private String imgUrl;
    private int msgType;
    private int havaImage;
    private int sendType;
    /**
     * jsonObject and jsonArray hold the stored message list while processCustomMessage rewrites
     * it, and are refilled on each call.
     */
    private JSONObject jsonObject = null;
    private JSONArray jsonArray = null;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private int platForm;
    /**
     * Snapshot of MainActivity.flag taken at the start of onReceive, used to choose which activity
     * an opened notification starts.
     */
    private boolean mainOpen;

    /**
     * 接受自定义消息，并保存到本地（最多保留最近的消息）
     *
     * @param extras 推送消息附带的数据
     * @throws JSONException
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void processCustomMessage(Context context, Bundle extras) throws JSONException {
        message = extras.getString(JPushInterface.EXTRA_MESSAGE);
        String extraJson = extras.getString(JPushInterface.EXTRA_EXTRA);
        appKey = extras.getString(JPushInterface.EXTRA_APP_KEY);
        title = extras.getString(JPushInterface.EXTRA_TITLE);
        try {
            // If the extra is not valid JSON, the exception is caught here, the parsed fields keep
            // whatever values they already held, and the message is still stored.
            JSONObject jo = new JSONObject(extraJson);
            msgType = jo.optInt("msgType");
            imgUrl = jo.optString("imageUrl");
            from = jo.optString("from");
            sendTime = jo.optString("sendTime");
            havaImage = jo.optInt("havaImage");
            sendType = jo.optInt("sendType");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //保存到本地
        String msg = SPUtils.getInstance(context).getJPushMessage();
        Log.e(TAG, "JPushMsg=" + msg);
        if (!msg.equals("")) {
            // A stored string that is malformed or lacks the JsonArray key throws here. The
            // exception leaves this method and onReceive logs it, so the new message is not saved.
            jsonObject = new JSONObject(msg);
            jsonArray = jsonObject.getJSONArray("JsonArray");
            int stored = jsonArray.length();
            Log.e("info", "" + stored);
            // Keeps at most 15 entries: with 15 stored, index 0 (the oldest) is removed, leaving
            // 14, and the append below brings the count back to 15. JSONArray.remove exists only
            // from API 19, which is why the method carries the KITKAT target annotation.
            if (stored > 14) {
                jsonArray.remove(0);
            }
        } else {
            jsonArray = new JSONArray();
            jsonObject = new JSONObject();
        }

        JSONObject jsonObject_item = new JSONObject();
        jsonObject_item.put("title", title);
        jsonObject_item.put("message", message);
        jsonObject_item.put("sendTime", sendTime);
        // Each entry starts unread, with isRead stored as the string "false" rather than a
        // boolean.
        jsonObject_item.put("isRead", "false");
        jsonObject_item.put("sendType", sendType);
        jsonArray.put(jsonObject_item);
        jsonObject.put("JsonArray", jsonArray);
        Log.e("i", "jsonobject" + jsonObject.toString());
        SPUtils.getInstance(context).putJPushMessage(jsonObject.toString());
        // 自定义消息不会展示到通知栏，完全要开发者写代码去处理
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        userPhone = SPUtils.getInstance(context).getUserPhone();
        Log.e(TAG, "tel_no=" + userPhone);

        mainOpen = MainActivity.flag;
        Log.e("boolean", "boolean=" + mainOpen + "   name=" + Constants.getPackageName(context));
        Bundle bundle = intent.getExtras();
        Log.e(TAG, "[JPushMyReceiver] onReceive -\u3000intent " + intent.getAction() + ", extras: " + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.e(TAG, "[JPushMyReceiver] 接收Registration Id : " + regId);
            SPUtils.getInstance(context).putJPushRegistracionId(regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // Set before parsing, so the icon shows a message even if saving it fails.
            image_Message = true;
            Log.e(TAG, "[JPushMyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            try {
                processCustomMessage(context, bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            image_Message = true;
            Log.e(TAG, "[JPushMyReceiver] 接收到推送下来的通知");
            int notactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.e(TAG, "[JPushMyReceiver] 接收到推送下来的通知的ID: " + notactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.e(TAG, "[JPushMyReceiver] 用户点击打开了通知");
            // When MainActivity is not open, the app starts at its main screen; otherwise the
            // message center opens directly with a "flag" extra set to true.
            if (!mainOpen) {
                Intent intent2 = new Intent(context, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // activity.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                main = false;

                context.startActivity(intent2);
            } else {
                Intent i = new Intent(context, MessageNewCenterActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("flag", true);
                i.putExtras(bundle1);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.e(TAG, "[JPushMyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.e(TAG, "[JPushMyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.e(TAG, "[JPushMyReceiver] Unhandled intent - " + intent.getAction());
        }
        // The tabs' message icons follow image_Message as the action above left it.
        Fragment_Mine.setMessage_image();
        Fragment_Sy.setMessage_image();
        Fragment_Order.setMessage_image();
    }

    /**
     * 打印所有的 intent extra 数据
     */
    public static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with a getter matching its stored type: the notification ID as int, the
        // connection state as boolean, and everything else as string. The JSON extra is expanded
        // so each of its keys gets its own line; for example, an extra {"msgType":1} adds a line
        // ending in value: [msgType - 1].
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra string adds no line at all.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // An unparsable extra is logged and skipped, and the rest of the bundle is
                    // still printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**检查手机是否安装某个app
     * @param context
     * @param packageName (app包名)
     * @return true代表有安装 false代表无安装
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which
            // becomes false. GET_UNINSTALLED_PACKAGES also matches apps that were removed but kept
            // their data.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
