package com.zentevo.phonetribe.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zentevo.phonetribe.R;

/**
 * Return service of the order "OrderId": the user sends the goods back with the courier and
 * waybill number (returnGood).
 */
public class SalesReturnServiceActivity extends SalesChangeServiceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("退货服务");
        findViewById(R.id.ll_receiver).setVisibility(View.GONE);
    }

    @Override
    protected void send(String logistics, String num) {
        mPresenter.returnGood(orderId, logistics, num);
    }
}
