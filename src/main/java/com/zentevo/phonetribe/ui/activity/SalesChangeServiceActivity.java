/*
 * Collects the courier and waybill number of the returned goods, plus the receiver's name and
 * phone. It sends them through Content2Presenter for the order named in the "OrderId" extra. A
 * submit click checks the courier fields and hands them to send, which checks the receiver fields
 * and makes the request. text and send are protected and can be overridden. The answer comes to
 * setData as Base64 text of UTF-8 JSON, and a status code of 0 closes the screen.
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
import com.zentevo.phonetribe.model.commonmodel.AddSugStatusEntity;
import com.zentevo.phonetribe.presenter.Content2Presenter;
import com.zentevo.phonetribe.presenter.impl.Content2PresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * Exchange service of the order "OrderId": the user sends the goods back with the courier and
 * waybill number and names who receives the new one (sendGood).
 */
public class SalesChangeServiceActivity extends BaseActivity implements BaseView, View.OnClickListener {

    /**
     * Protected together with orderId, so subclasses can make their own request with them.
     */
    protected Content2Presenter mPresenter;
    protected String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_service);
        setBaseBack(R.mipmap.icon_back);
        setTopTitle("换货服务");
        mPresenter = new Content2PresenterImpl(this);
        orderId = getIntent().getStringExtra("OrderId");
        ((TextView) findViewById(R.id.sales_order_id)).setText("订单号：" + orderId);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    /**
     * Trimmed text of the EditText with this id; a field of only spaces reads as empty.
     */
    protected String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // Both courier fields must be filled before send is reached.
        if (text(R.id.et_express).equals("") || text(R.id.et_tracking_no).equals("")) {
            Toast.makeText(this, "请填写快递公司和快递单号", Toast.LENGTH_SHORT).show();
        } else {
            send(text(R.id.et_express), text(R.id.et_tracking_no));
        }
    }

    /**
     * logistics and num are the trimmed courier and waybill number passed from onClick.
     */
    protected void send(String logistics, String num) {
        if (text(R.id.et_name).equals("") || text(R.id.et_phone).equals("")) {
            Toast.makeText(this, "请填写收货人和电话", Toast.LENGTH_SHORT).show();
        } else {
            // The receiver's name and phone are read again here, trimmed, just after being
            // checked.
            mPresenter.sendGood(orderId, logistics, num, text(R.id.et_name), text(R.id.et_phone));
        }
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
                // If decoding throws, the stack trace is printed and the raw text goes on to Gson.
                json = new String(new BASE64Decoder().decodeBuffer(json), "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            AddSugStatusEntity entity = new Gson().fromJson(json, AddSugStatusEntity.class);
            // Success is read from the nested status code; any other code toasts its details and
            // keeps the form open.
            if (entity.getStatus().getCode() == 0) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, entity.getStatus().getDetails(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
