package com.zentevo.phonetribe.MessageNewOne;

import android.os.Bundle;
import android.widget.ListView;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.MessageItemEntity;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.ui.adapters.AllMessageAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre: for each kind (a push's sendType, 0 to 3) the latest message JPushMyReceiver
 * stored. Opening it marks the stored messages read and turns the red dot off.
 */
public class MessageNewCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center_activity);
        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle("消息中心");
        MessageItemEntity[] latest = new MessageItemEntity[4];
        SPUtils sp = SPUtils.getInstance(this);
        try {
            if (!sp.getJPushMessage().equals("")) {
                JSONObject stored = new JSONObject(sp.getJPushMessage());
                JSONArray messages = stored.getJSONArray("JsonArray");
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.getJSONObject(i);
                    int type = message.optInt("sendType");
                    if (type >= 0 && type < latest.length) {
                        latest[type] = new MessageItemEntity(type, message.optString("message"),
                                message.optString("sendTime"));
                    }
                    message.put("isRead", "true");
                }
                sp.putJPushMessage(stored.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JPushMyReceiver.image_Message = false;
        List<MessageItemEntity> kinds = new ArrayList<>();
        for (MessageItemEntity message : latest) {
            if (message != null) {
                kinds.add(message);
            }
        }
        ListView list = (ListView) findViewById(R.id.message_center_list);
        list.setEmptyView(findViewById(R.id.message_center_empty));
        list.setAdapter(new AllMessageAdapter(this, R.layout.item_message_center, kinds));
    }
}
