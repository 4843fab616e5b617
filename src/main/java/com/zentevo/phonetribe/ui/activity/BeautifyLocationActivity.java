/*
 * Shows the address of the beauty service's company on screen. onCreate sets up the layout and
 * title, then asks ContentPresenterImpl for the company address, passing this activity as the
 * view. setData takes the base64 answer, decodes it as UTF-8, parses it with Gson and fills three
 * text views from the first result.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.activity.CompanyAddressEntity;
import com.zentevo.phonetribe.model.commonmodel.ResultListNewEntity;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * Where the beauty service is done: the service company's name, address and phone from the server.
 */
public class BeautifyLocationActivity extends BaseActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beautify_location_activity);
        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle("服务地址");
        // The request goes out as soon as the screen is created, with this activity passed as the
        // BaseView.
        new ContentPresenterImpl(this).getCompanyAddress(13011);
    }

    /**
     * Loading, hiding and error callbacks do nothing, so a failed request leaves the three text
     * views unfilled.
     */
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
        try {
            // If decoding throws, only the stack trace prints and data stays the undecoded text,
            // which Gson then tries to parse.
            data = new String(new BASE64Decoder().decodeBuffer(data), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ResultListNewEntity<CompanyAddressEntity> entity = new Gson().fromJson(data,
                new TypeToken<ResultListNewEntity<CompanyAddressEntity>>() { }.getType());
        // A nonzero state or an empty result list shows the server's message as a toast and leaves
        // the fields blank.
        if (entity.getState() != 0 || entity.getResult().isEmpty()) {
            Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first entry is shown, and any further results are ignored.
        CompanyAddressEntity company = entity.getResult().get(0);
        ((TextView) findViewById(R.id.beautify_company_name)).setText(company.getCompanyName());
        ((TextView) findViewById(R.id.beautify_company_address)).setText("地址：" + company.getAddress());
        ((TextView) findViewById(R.id.beautify_company_tel)).setText("电话：" + company.getTel());
    }
}
