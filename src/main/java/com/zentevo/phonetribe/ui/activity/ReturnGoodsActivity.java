package com.zentevo.phonetribe.ui.activity;

import android.os.Bundle;

/**
 * 回寄 of an expired rent order: the same return form and request as WithoutDetail.
 */
public class ReturnGoodsActivity extends WithoutDetail {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("回寄");
    }
}
