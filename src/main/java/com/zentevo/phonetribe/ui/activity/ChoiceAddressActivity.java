/*
 * Fetches the address list for the stored user id and phone each time the screen resumes. The
 * decoded list is kept in addresses and bound to the list view through AddressAdapter. A tap reads
 * that same list by position, so the field and the adapter must hold the same list; the chosen
 * entry's fields travel back to the caller as extras. Because loading happens in onResume, an
 * address saved in NewAddressActivity appears once that screen closes.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.AddressItemNewEntity;
import com.zentevo.phonetribe.model.mine.AddressNewEntity;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.AddressAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's addresses: a tap returns the address to the caller, the title bar's right
 * button adds one in NewAddressActivity; the list reloads whenever the screen shows again.
 */
public class ChoiceAddressActivity extends BaseActivity implements BaseView {
    private ListView addressList;
    /**
     * Set in setData and read by the item click listener by position, so it must match what the
     * adapter shows.
     */
    private List<AddressItemNewEntity> addresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_address);
        setTopTitle("选择收货地址");
        isShowRightBottom(true);
        setRightBottomText("新增");
        baseBtText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is awaited here; the new address is picked up by the reload in
                // onResume when this screen shows again.
                startActivity(new Intent(ChoiceAddressActivity.this, NewAddressActivity.class));
            }
        });
        addressList = (ListView) findViewById(R.id.address_list);
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddressItemNewEntity item = addresses.get(position);
                // Reuses the intent that started this screen as the result, so the caller gets its
                // own extras back plus the six address keys below.
                Intent intent = getIntent();
                intent.putExtra("name", item.getReceiverName());
                intent.putExtra("province", item.getReceiverProvince());
                intent.putExtra("city", item.getReceiverCity());
                intent.putExtra("county", item.getReceiverCounty());
                intent.putExtra("location", item.getReceiverAddress());
                intent.putExtra("phone", item.getReceiverTel());
                // RESULT_OK with these extras goes back to the caller once finish closes this
                // screen.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again after returning from NewAddressActivity; the final
        // false is passed as given.
        new AccountPresenterImpl(this).getAddressList(30011, SPUtils.getInstance(this).getUserId(),
                SPUtils.getInstance(this).getUserPhone(), false);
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
        if (entity.getState() == 0) {
            // A null result becomes an empty list, so the adapter and later taps see no entries
            // rather than null.
            addresses = entity.getResult() == null ? new ArrayList<AddressItemNewEntity>() : entity.getResult();
            addressList.setAdapter(new AddressAdapter(this, R.layout.item_address_list, addresses));
        } else {
            Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
