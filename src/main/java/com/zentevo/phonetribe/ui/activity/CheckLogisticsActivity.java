/*
 * Shows the order number from the "OrderId" extra straight away, then asks the content presenter
 * for the sender data. When the answer arrives in setData, it fills the courier and waybill
 * fields. The answer is Base64 text holding UTF-8 JSON, and it is decoded before Gson maps it to
 * LogisticsNewEntity.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.order.LogisticsNewEntity;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * 查看物流: the courier and waybill number of the phone sent for the order "OrderId"
 * (getRecycleSureSender).
 */
public class CheckLogisticsActivity extends BaseActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_logistics);
        setBaseBack(R.mipmap.icon_back);
        setTopTitle("查看物流");
        String orderId = getIntent().getStringExtra("OrderId");
        ((TextView) findViewById(R.id.logistics_order_id)).setText("订单号：" + orderId);
        // The activity passes itself as the BaseView, so the answer is handled in setData below;
        // the two empty strings are sent as given.
        new ContentPresenterImpl(this).getRecycleSureSender(11031, "", "", orderId);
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
        if (json != null) {
            try {
                // If decoding throws, the stack trace is printed and the still-encoded text goes
                // on to Gson unchanged.
                json = new String(new BASE64Decoder().decodeBuffer(json), "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            LogisticsNewEntity entity = new Gson().fromJson(json, LogisticsNewEntity.class);
            // A non-zero state and an empty result list both end in a toast of the server's
            // message, and the fields keep their layout text.
            if (entity.getState() != 0 || entity.getResult().size() == 0) {
                Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the first result is shown; any further entries are ignored.
            LogisticsNewEntity.Result result = entity.getResult().get(0);
            ((TextView) findViewById(R.id.logistics_express)).setText("快递公司：" + result.getExpress());
            ((TextView) findViewById(R.id.logistics_tracking_no)).setText("快递单号：" + result.getTrackingNo());
        }
    }
}
