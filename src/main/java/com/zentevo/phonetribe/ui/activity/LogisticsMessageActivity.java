/*
 * Shows the logistics information screen, with a white title background, false passed to
 * isShowMessage, and the title set from a string resource.
 */
package com.zentevo.phonetribe.ui.activity;

import android.os.Bundle;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.base.BaseActivity;

/**
 * 物流信息
 */
public class LogisticsMessageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistics_message_activity);
        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle(R.string.logistics_msg);
    }


}
