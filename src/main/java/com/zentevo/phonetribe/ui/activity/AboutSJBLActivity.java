/*
 * Shows the about screen. onCreate binds the views, sets the title and the app version text, then
 * asks the account presenter for the about details. The presenter replies through setData with a
 * Base64 string that decodes to UTF-8 JSON. setData parses it into AboutSJBLEntity, loads the icon
 * image and fills the company text.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.AboutSJBLEntity;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

public class AboutSJBLActivity extends BaseActivity implements BaseView{

    @Bind(R.id.about_icon)
    ImageView aboutIcon;
    @Bind(R.id.about_word_icon)
    ImageView wordIcon;
    @Bind(R.id.about_company)
    TextView company;
    @Bind(R.id.about_verSion)
    TextView verSion;
    @Bind(R.id.about_link)
    TextView link;

    private AccountPresenter mPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_sjbl);
        ButterKnife.bind(this);
        setTopTitle(R.string.title_about);
        // Prefixes the version with "v"; a version of 1.2 shows as v1.2.
        verSion.setText("v" + Constants.getVersion(this));
		initEvent();
	}

	private void initEvent() {
        // This activity is the presenter's view, so the reply to getAboutSjbl arrives in setData
        // below.
        mPresenter = new AccountPresenterImpl(this);
        mPresenter.getAboutSjbl();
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
    public void setData(String data) {
        // A null reply changes nothing, and a decoding IOException is logged and returns before
        // any view is touched.
        if (data != null) {
            try {
                byte[] bt = new BASE64Decoder().decodeBuffer(data);
                data = new String(bt, "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            AboutSJBLEntity aboutSJBLEntity = new AboutSJBLEntity();
            Gson gson = new Gson();
            aboutSJBLEntity = gson.fromJson(data, AboutSJBLEntity.class);
            // Glide shows the bundled icon until the image at the reply's picture url loads into
            // aboutIcon.
            Glide.with(getApplicationContext()).load(aboutSJBLEntity.getItems().getPicUrl()).placeholder(R.mipmap.icon_sjbl).into(aboutIcon);
            company.setText("Example Co.");
        }
    }
}
