/*
 * Asks the server for the models of the brand passed as "BaseUrl" and lists them. onCreate starts
 * the request with a new ContentPresenterImpl that reports back to this activity, and setData
 * turns the reply into the list's adapter; the loading and error callbacks do nothing.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.ResultListNewEntity;
import com.zentevo.phonetribe.model.recycle.RecycleTypeItemEntity;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.RecycleAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * The recyclable models of the brand in "BaseUrl".
 */
public class SelectPhoneModelActivity extends BaseActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_phone_model_activity);
        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle("选择机型");
        new ContentPresenterImpl(this).getRecycleBrandTypeList(11011, Constants.getVersion(this),
                getIntent().getStringExtra("BaseUrl"));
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

    /**
     * The reply arrives as Base64 text, so it is decoded to bytes and read as UTF-8 before Gson
     * parses it. On an IOException the stack trace is printed and parsing goes on with the string
     * as it came.
     */
    @Override
    public void setData(String data) {
        try {
            data = new String(new BASE64Decoder().decodeBuffer(data), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ResultListNewEntity<RecycleTypeItemEntity> entity = new Gson().fromJson(data,
                new TypeToken<ResultListNewEntity<RecycleTypeItemEntity>>() { }.getType());
        // A non-zero state shows the server's message as a toast, and the list is still filled
        // from whatever result the reply carries.
        if (entity.getState() != 0) {
            Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
        ((ListView) findViewById(R.id.phone_model_list)).setAdapter(new RecycleAdapter(this,
                R.layout.item_recycle_type_list, entity.getResult()));
    }
}
