/*
 * Shows the rent search layout; its onCreate only sets the content view, with no views bound,
 * listeners set or data loaded here.
 */
package com.zentevo.phonetribe.ui.activity;

import android.os.Bundle;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.base.BaseActivity;

public class RentSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_search);
    }
}
