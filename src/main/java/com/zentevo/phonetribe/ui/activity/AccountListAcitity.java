/*
 * Lists the user's accounts. onCreate styles the title bar and requests the list for the user id
 * kept in shared preferences; the reply arrives in setData as Base64-encoded UTF-8 JSON. It is
 * parsed into MyAccountEntity. A non-empty items list fills the ListView through MyAccountAdapter,
 * while a missing or empty list shows a toast instead.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.MyAccountEntity;
import com.zentevo.phonetribe.model.mine.MyAccountItemEntity;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.MyAccountAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.List;

public class AccountListAcitity extends BaseActivity implements BaseView{

    @Bind(R.id.account_list)
    ListView listView;

    private AccountPresenter mPresenter;

    private MyAccountEntity myAccountEntity;
    private MyAccountAdapter myAccountAdapter;
    private List<MyAccountItemEntity> myAccountEntityItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_list_activity);
        ButterKnife.bind(this);
        setBaseBackgroundTitle(R.color.Indigo_colorPrimaryRecycle);
        isShowMessage(true);
        setTopTitle(R.string.my_account);
        setBaseBack(R.mipmap.ic_back_left02);
        setTopTitleColor(R.color.white);
        setMsgImage(R.mipmap.ic_base_msg);
        isShowView(false);
        initEvent();
    }

    private void initEvent() {
        mPresenter = new AccountPresenterImpl(this);
        // Uses the user id stored through SPUtils, which LoginApi writes after a successful
        // third-party login.
        mPresenter.getMyCountList(SPUtils.newInstance(getApplicationContext()).getUserId());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
        if (data != null) {
            // If decoding throws, the reply is ignored.
            String decode = null;
            try {
                byte[] bt = new BASE64Decoder().decodeBuffer(data);
                decode = new String(bt, "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The parsed entity and its items stay in fields, so each new reply replaces them.
            myAccountEntity = new Gson().fromJson(decode, MyAccountEntity.class);
            myAccountEntityItems = myAccountEntity.getItems();
            // A null list and an empty one are treated alike; items of [] gives the toast, not an
            // empty list view.
            if (myAccountEntityItems != null && myAccountEntityItems.size() != 0){
                // Each reply builds a new adapter on the application context and replaces whatever
                // the ListView showed before.
                myAccountAdapter = new MyAccountAdapter(getApplicationContext(), R.layout.account_list_item, myAccountEntityItems);
                listView.setAdapter(myAccountAdapter);
            } else {
                Toast.makeText(this, "您还没有已完成的订单", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
