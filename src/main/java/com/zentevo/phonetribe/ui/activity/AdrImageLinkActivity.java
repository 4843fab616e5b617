/*
 * Opens, in a WebView, the page whose address is passed in the launching intent's "Link" extra.
 * JavaScript is on, and wide viewport plus overview mode fit the page to the screen. A wait dialog
 * is shown before the layout is set and is dismissed when the page finishes loading.
 */
package com.zentevo.phonetribe.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.Dialogs;

public class AdrImageLinkActivity extends BaseActivity {
    @Bind(R.id.wv_link)
    WebView wvLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only onPageFinished below closes this dialog, so it stays up until the first page load
        // completes.
        Dialogs.shows(this,"请稍后...");
        setContentView(R.layout.sy_adr_image_link);
        ButterKnife.bind(this);
        setBaseBack(R.mipmap.icon_back);
        WebSettings webSettings = wvLink.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        wvLink.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                Dialogs.dismis();
                super.onPageFinished(view, url);
            }
        });
        // The caller must put the address in the intent under the key "Link".
        wvLink.loadUrl(getIntent().getStringExtra("Link"));
    }


}
