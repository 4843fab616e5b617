/*
 * Shows the message centre list. onCreate sets up the screen, clears the static
 * JPushMyReceiver.image_Message flag and asks AccountPresenterImpl for the stored user's message
 * centre. The presenter answers through the BaseView callbacks, of which only setData does
 * anything. setData decodes the Base64 reply as UTF-8, parses it into a ResultListNewEntity of
 * MessageItemEntity and binds its result list to the ListView through AllMessageAdapter.
 */
package com.zentevo.phonetribe.MessageNewOne;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.ResultListNewEntity;
import com.zentevo.phonetribe.model.mine.MessageItemEntity;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.ui.adapters.AllMessageAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * Message centre: the server's rows for the signed-in user (getMessageCenter), one a kind with its
 * latest message. Opening it turns the red dot off.
 */
public class MessageNewCenterActivity extends BaseActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center_activity);
        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle("消息中心");
        JPushMyReceiver.image_Message = false;
        ((ListView) findViewById(R.id.message_center_list)).setEmptyView(findViewById(R.id.message_center_empty));
        new AccountPresenterImpl(this).getMessageCenter(SPUtils.newInstance(this).getUserId());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setData(String data) {
        try {
            // If decoding throws, the stack trace is printed and the raw string is parsed as it
            // came.
            data = new String(new BASE64Decoder().decodeBuffer(data), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The anonymous TypeToken keeps the generic type, so Gson builds MessageItemEntity objects
        // for the list items.
        ResultListNewEntity<MessageItemEntity> entity = new Gson().fromJson(data,
                new TypeToken<ResultListNewEntity<MessageItemEntity>>() { }.getType());
        ((ListView) findViewById(R.id.message_center_list)).setAdapter(new AllMessageAdapter(this,
                R.layout.item_message_center, entity.getResult()));
    }
}
