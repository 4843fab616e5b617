/*
 * Loads the user's messages of one kind and lists them with MessageItemAdapter. onCreate takes the
 * title and the kind from two protected methods, so a subclass can show another kind by overriding
 * them. The answer comes to setData as Base64 text of UTF-8 JSON.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.ActiveMessageEntity;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.MessageItemAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * Lists the user's notice messages (getTypeMessage kind 3; ActiveMessageActivity asks kind 2).
 */
public class NotificationMessageActivty extends BaseActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.active_message_activity);
        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle(messageTitle());
        new AccountPresenterImpl(this).getTypeMessage(SPUtils.newInstance(this).getUserId(), messageKind());
    }

    /**
     * Read once in onCreate to set the title bar.
     */
    protected String messageTitle() {
        return "通知消息";
    }

    /**
     * Kind sent with the request; overriding it changes which messages the list shows.
     */
    protected int messageKind() {
        return 3;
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
            // If decoding throws, the stack trace is printed and the raw text goes on to Gson.
            data = new String(new BASE64Decoder().decodeBuffer(data), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // There is no state check here: the list is taken straight from the nested items of the
        // answer.
        ActiveMessageEntity entity = new Gson().fromJson(data, ActiveMessageEntity.class);
        ((ListView) findViewById(R.id.active_list)).setAdapter(new MessageItemAdapter(this,
                R.layout.item_activty_message_list, entity.getItems().getItems()));
    }
}
