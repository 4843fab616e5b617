/*
 * Collects the courier and waybill number of a phone the user sent for recycling, and sends them
 * with setRecycleUserSend for the order in "OrderId". onCreate shows the order number, the submit
 * click checks the fields and starts the request, and setData closes the screen once the server
 * accepts.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.SetTypeNullDataNewEntity;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * 确认寄件 of the recycle order "OrderId": the courier and waybill number of the phone the user
 * sent (setRecycleUserSend); the screen closes once the server has them.
 */
public class WriteLogisticsInfoActivity extends BaseActivity implements BaseView, View.OnClickListener {

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_form);
        setBaseBack(R.mipmap.icon_back);
        setTopTitle("填写物流信息");
        orderId = getIntent().getStringExtra("OrderId");
        ((TextView) findViewById(R.id.logistics_order_id)).setText("订单号：" + orderId);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so text made only of spaces counts as empty.
        String express = ((EditText) findViewById(R.id.et_express)).getText().toString().trim();
        String trackingNo = ((EditText) findViewById(R.id.et_tracking_no)).getText().toString().trim();
        if (express.equals("") || trackingNo.equals("")) {
            Toast.makeText(this, "请填写快递公司和快递单号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The waybill number goes before the courier name in this call, and each click that passes
        // the check sends a new request.
        new ContentPresenterImpl(this).setRecycleUserSend(11031, SPUtils.getInstance(this).getUserId(),
                orderId, "", trackingNo, express);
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
            // State 0 means accepted, so a toast shows and the screen closes; any other state
            // shows the server's message and the form stays for another try.
            if (entity.getState() == 0) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
