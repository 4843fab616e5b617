package com.zentevo.phonetribe.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.base.BaseActivity;

/**
 * Shows a text the server sent (a protocol): the title from "arg", the HTML content from "arg1".
 */
public class WebInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_info);
        setTopTitle(getIntent().getStringExtra("arg"));
        ((WebView) findViewById(R.id.web_info_content)).loadDataWithBaseURL(null,
                getIntent().getStringExtra("arg1"), "text/html", "utf-8", null);
    }
}
