/*
 * Shows the ordered item's picture and a text box, then sends the trimmed review with the order
 * type, order id and good id taken from the intent. The server's reply comes back to setData,
 * which closes the screen on success and otherwise shows the server's message.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.SetTypeNullDataNewEntity;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * 去评价: the user's review of the finished order "OrderId" ("OrderType", "GoodId", picture "picUrl"),
 * sent with setOrderToComment; the screen closes once the server has it.
 */
public class ToCommentNewActivity extends BaseActivity implements BaseView, View.OnClickListener {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_comment);
        setBaseBack(R.mipmap.icon_back);
        setTopTitle("评价");
        // Glide shows loading_icon until the picture from "picUrl" has loaded.
        Glide.with(this).load(getIntent().getStringExtra("picUrl")).placeholder(R.drawable.loading_icon)
                .into((ImageView) findViewById(R.id.comment_img));
        etContent = (EditText) findViewById(R.id.comment_content);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String content = etContent.getText().toString().trim();
        // A review that is empty or only whitespace is never sent.
        if (content.equals("")) {
            Toast.makeText(this, "请填写评价内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every click that passes the check makes a new presenter and sends a new request.
        new ContentPresenterImpl(this).setOrderToComment(11031, SPUtils.getInstance(this).getUserId(),
                getIntent().getStringExtra("OrderType"), getIntent().getStringExtra("OrderId"),
                getIntent().getStringExtra("GoodId"), content);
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
    public void setData(String json) {
        // A null reply is ignored and the screen stays open.
        if (json != null) {
            try {
                // The reply is Base64 text read as UTF-8; on an IOException parsing goes on with
                // the text as received.
                json = new String(new BASE64Decoder().decodeBuffer(json), "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            SetTypeNullDataNewEntity entity = new Gson().fromJson(json, SetTypeNullDataNewEntity.class);
            // State 0 is success, so a toast shows and the screen closes; any other state shows
            // the server's message.
            if (entity.getState() == 0) {
                Toast.makeText(this, "评价成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
