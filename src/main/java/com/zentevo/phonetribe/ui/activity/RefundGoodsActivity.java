/*
 * Shows the refund-goods layout as a plain screen, and onCreate only sets that content view, with
 * no state, listeners or input of its own.
 */
package com.zentevo.phonetribe.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zentevo.phonetribe.R;

public class RefundGoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_goods);
    }
}
