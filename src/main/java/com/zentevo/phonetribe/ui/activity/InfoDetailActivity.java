/*
 * Opens a waiting dialog and requests the article whose id comes in the "ArticleId" extra. When
 * the answer arrives, it closes the dialog and fills the title, time and body. The answer is
 * Base64 text of UTF-8 JSON decoded before Gson maps it. A non-zero state shows the server
 * message, an empty result shows a fixed error, and otherwise only the first result is shown. A
 * failed request ends in showError, which also closes the dialog and toasts a network hint.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.sy.ArticleDetailNewEntity;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * Article page: shows the article of the "ArticleId" extra.
 */
public class InfoDetailActivity extends BaseActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        setTopTitle("资讯详情");
        setBaseBack(R.mipmap.icon_back);
        Dialogs.shows(this, "请稍后...");
        // The final 0 is passed as given; a missing extra is sent as null.
        new ContentPresenterImpl(this).getArticleDetail(10001, getIntent().getStringExtra("ArticleId"), 0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        Dialogs.dismis();
        Toast.makeText(this, "加载失败,请检查你的网络!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setData(String json) {
        Dialogs.dismis();
        // A null answer only closes the dialog and leaves the page with its layout text.
        if (json != null) {
            try {
                // If decoding throws, the stack trace is printed and the undecoded text goes on to
                // Gson.
                json = new String(new BASE64Decoder().decodeBuffer(json), "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            ArticleDetailNewEntity entity = new Gson().fromJson(json, ArticleDetailNewEntity.class);
            if (entity.getState() != 0) {
                Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (entity.getResult() == null || entity.getResult().size() == 0) {
                Toast.makeText(this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
            } else {
                // The content is HTML and goes through Html.fromHtml into styled text, while the
                // title and time are set as plain strings.
                ArticleDetailNewEntity.Result article = entity.getResult().get(0);
                ((TextView) findViewById(R.id.info_detail_title)).setText(article.getTitle());
                ((TextView) findViewById(R.id.info_detail_time)).setText(article.getAddTime());
                ((TextView) findViewById(R.id.info_detail_content)).setText(Html.fromHtml(article.getContent()));
            }
        }
    }
}
