/*
 * Displays the activity_rent_agreement layout and adds no behavior beyond what BaseActivity
 * provides.
 */
package com.zentevo.phonetribe.ui.activity;

import android.os.Bundle;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.base.BaseActivity;

/**
 * 租赁协议
 *
 */
public class RentAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_agreement);
    }

}
