/*
 * Collects the courier, waybill number and bank card details for a rented phone being sent back,
 * and sends them with setRentDepositReturn. It shares activity_logistics_form with
 * WriteLogisticsInfoActivity and makes the card section visible here. Submit does nothing until
 * every field is filled. The reply closes the screen on success and otherwise shows the server's
 * message.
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
 * 退租 of the rent order "OrderId": the courier and waybill number of the phone sent back and the
 * bank card for the deposit (setRentDepositReturn); the screen closes once the server has them.
 */
public class WithoutDetail extends BaseActivity implements BaseView, View.OnClickListener {

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_form);
        setBaseBack(R.mipmap.icon_back);
        setTopTitle(R.string.refund_backRent);
        orderId = getIntent().getStringExtra("OrderId");
        ((TextView) findViewById(R.id.logistics_order_id)).setText("订单号：" + orderId);
        // WriteLogisticsInfoActivity uses the same layout without making this section visible.
        findViewById(R.id.ll_refund_card).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    /**
     * Reads one EditText of the form, trimmed, so a field holding only spaces counts as empty.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        String express = text(R.id.et_express);
        String trackingNo = text(R.id.et_tracking_no);
        String bankName = text(R.id.et_bank_name);
        String cardId = text(R.id.et_card_id);
        String cardName = text(R.id.et_card_name);
        // All five fields are required, and a single empty field blocks the request with a toast.
        if (express.equals("") || trackingNo.equals("") || bankName.equals("") || cardId.equals("")
                || cardName.equals("")) {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // The order id was read once in onCreate, and the waybill number goes before the courier
        // name in this call.
        new ContentPresenterImpl(this).setRentDepositReturn(12031, SPUtils.getInstance(this).getUserId(),
                orderId, "", trackingNo, express, cardId, cardName, 1, bankName);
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
        // A null reply is ignored. Otherwise the reply is decoded from Base64 as UTF-8 and parsed,
        // and state 0 closes the screen after a toast.
        if (json != null) {
            try {
                json = new String(new BASE64Decoder().decodeBuffer(json), "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            SetTypeNullDataNewEntity entity = new Gson().fromJson(json, SetTypeNullDataNewEntity.class);
            if (entity.getState() == 0) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
