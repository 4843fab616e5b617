/*
 * One screen serves both adding and editing an address. An "AddressOpertion" of 2 fills the form
 * from the extras and keeps "dataid"; any other value leaves the form empty. The save button in
 * the title bar reads the six fields and refuses to send while any of them is blank after
 * trimming. It then sends either an add or an update, depending on whether dataId was set. The
 * server's answer arrives in setData, which toasts the outcome and closes the screen only on state
 * 0.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.AddressNewEntity;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * Adds an address for the signed-in user, or edits the one AddressAdapter passes
 * ("AddressOpertion" 2 with its fields and "dataid"); closes once the server has kept it.
 */
public class NewAddressActivity extends BaseActivity implements BaseView {
    private EditText name, phone, province, city, county, location;
    private CheckBox isDefault;
    /**
     * Null when adding and the edited address's id when editing; save picks the request by it, so
     * an edit intent without "dataid" is saved as a new address.
     */
    private String dataId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        name = (EditText) findViewById(R.id.new_address_name);
        phone = (EditText) findViewById(R.id.new_address_phone);
        province = (EditText) findViewById(R.id.new_address_province);
        city = (EditText) findViewById(R.id.new_address_city);
        county = (EditText) findViewById(R.id.new_address_county);
        location = (EditText) findViewById(R.id.new_address_location);
        isDefault = (CheckBox) findViewById(R.id.new_address_default);
        // The default of 1 means a missing extra counts as adding.
        if (getIntent().getIntExtra("AddressOpertion", 1) == 2) {
            setTopTitle("编辑收货地址");
            dataId = getIntent().getStringExtra("dataid");
            name.setText(getIntent().getStringExtra("name"));
            phone.setText(getIntent().getStringExtra("phone"));
            province.setText(getIntent().getStringExtra("province"));
            city.setText(getIntent().getStringExtra("city"));
            county.setText(getIntent().getStringExtra("county"));
            location.setText(getIntent().getStringExtra("location"));
            // A "status" of 1 ticks the default box; if it is absent or has any other value, the
            // box stays clear.
            isDefault.setChecked(getIntent().getIntExtra("status", 0) == 1);
        } else {
            setTopTitle("新增收货地址");
        }
        isShowRightBottom(true);
        setRightBottomText("保存");
        baseBtText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The field order here fixes the argument order below: v[0] name, v[1] phone, v[2]
        // province, v[3] city, v[4] county, v[5] location.
        String[] v = {text(name), text(phone), text(province), text(city), text(county), text(location)};
        // One blank field stops the save; a field of only spaces counts as blank because text
        // trims it.
        for (String s : v) {
            if (TextUtils.isEmpty(s)) {
                Toast.makeText(this, "请填写完整的收货信息", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        AccountPresenterImpl presenter = new AccountPresenterImpl(this);
        if (dataId == null) {
            // For an add the user id comes from SPUtils; the 2, 30011 and the empty string are
            // passed as given, and the checkbox supplies the default flag.
            presenter.getAddressAdd(2, 30011, SPUtils.getInstance(this).getUserId(), v[0], v[1], v[2], v[3], v[4],
                    v[5], "", isDefault.isChecked());
        } else {
            // An update identifies the address by dataId in place of the user id.
            presenter.upDateAddress(30011, 2, dataId, v[0], v[1], v[2], v[3], v[4], v[5], "", isDefault.isChecked());
        }
    }

    private static String text(EditText et) {
        // Trimmed so that leading and trailing spaces neither pass the blank check nor reach the
        // server.
        return et.getText().toString().trim();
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
    public void setData(String json) {
        try {
            // If decoding throws, the stack trace is printed and the raw text goes on to Gson
            // unchanged.
            json = new String(new BASE64Decoder().decodeBuffer(json), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        AddressNewEntity entity = new Gson().fromJson(json, AddressNewEntity.class);
        // One toast reports both outcomes; only state 0 closes the screen, so on failure the form
        // stays filled for another try.
        Toast.makeText(this, entity.getState() == 0 ? "保存成功" : entity.getMessage(), Toast.LENGTH_SHORT).show();
        if (entity.getState() == 0) {
            finish();
        }
    }
}
