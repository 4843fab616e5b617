/*
 * Shows order details taken from the extras of the launching Intent and offers two actions.
 * onCreate binds the views, fills them in initEvent and attaches both click handlers. The
 * back-to-orders action opens MainActivity with a SelectIndex extra. The contact action dials a
 * stored number at once, or, when none is saved, asks the presenter and dials the first number in
 * its reply. Any close through finish also starts RentActivity.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.ServiceTelItemNewEntity;
import com.zentevo.phonetribe.model.commonmodel.ServiceTelNewEntity;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.ui.fragment.Fragment_Order;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

public class RentOrderFinishActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;

    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_phone_name)
    TextView tvPhoneName;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_dec)
    TextView tvDesc;
    @Bind(R.id.tv_recycle_phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.tv_back_order)
    TextView tvBackOrder;
    @Bind(R.id.tv_contact_sf)
    TextView tvContactService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_order_finish);
        // Binding must come after setContentView and before initEvent and setListener, which use
        // the bound fields.
        ButterKnife.bind(this);
        setTopTitle(R.string.title_order_status);
        initEvent();
        setListener();

    }

    @Override
    public void finish() {
        super.finish();
        // Every call to finish on this activity also starts RentActivity.
        Intent intent = new Intent(RentOrderFinishActivity.this, RentActivity.class);
        startActivity(intent);
    }

    private void initEvent() {
        Fragment_Order.setIsFrist(true);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // Without extras the views keep their layout text.
            if (bundle != null) {
                tvOrderId.setText("订单编号：" + bundle.getString("OrderId"));
                Glide.with(this).load(bundle.getString("Image")).placeholder(R.drawable.loading_icon).into(ivImage);
                tvPhoneName.setText(bundle.getString("UserPhone"));
                tvDesc.setText(bundle.getString("arg"));
                // Missing extras fall back to defaults: price 0 and arg1 1.
                tvMoney.setText(Constants.getPrice(bundle.getDouble("price", 0)));
                // Appending an empty string makes a CharSequence. Passing the int alone would pick
                // TextView.setText(int), which treats it as a string resource id.
                tvPhoneNum.setText(bundle.getInt("arg1", 1) + "");
            }
        }
    }

    private void setListener() {
        tvBackOrder.setOnClickListener(this);
        tvContactService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_order:
                // Opens MainActivity with 3 under SelectIndex; this screen stays open because
                // finish is not called here.
                Intent intentBack = new Intent(RentOrderFinishActivity.this, MainActivity.class);
                intentBack.putExtra("SelectIndex", 3);
                startActivity(intentBack);
                break;
            case R.id.tv_contact_sf:
                // A stored number is dialed straight away with ACTION_CALL; the presenter lookup
                // below runs only when that number is empty.
                String tel=SPUtils.getInstance(this).getSFTel();
                if (!tel.equals("")){
                    Intent callIntent = new Intent();
                    callIntent.setAction("android.intent.action.CALL");
                    callIntent.setData(Uri.parse("tel:"+tel));
                    startActivity(callIntent);
                }else {
                    // The inline BaseView acts only in setData. Its reply handling dials the
                    // number returned in the reply rather than one from SPUtils.
                    new ContentPresenterImpl(new BaseView() {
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
                            if (json != null) {
                                try {
                                    // The reply is decoded from Base64 into UTF-8 JSON, and the
                                    // raw string is passed on if decoding throws.
                                    byte[] requestBase = new BASE64Decoder().decodeBuffer(json);
                                    json = new String(requestBase, "utf-8");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Log.e("TXJ______", "json3=" + json);
                               ServiceTelNewEntity serviceTelNewEntity=    new Gson().fromJson(json, ServiceTelNewEntity.class);
                                if (serviceTelNewEntity!=null){
                                    // A non-zero state shows the reply's message and places no
                                    // call.
                                    if (serviceTelNewEntity.getState()!=0){
                                        Toast.makeText(RentOrderFinishActivity.this,serviceTelNewEntity.getMessage(),Toast.LENGTH_SHORT).show();
                                    }else {
                                        // Only the first result entry is examined. The call goes
                                        // to its kfTel when "2".endsWith(kfType) holds, as for
                                        // kfType "2"; any other type shows a toast instead.
                                        if ("2".endsWith(serviceTelNewEntity.getResult().get(0).getKfType())){
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.CALL");
                                            intent.setData(Uri.parse("tel:"+serviceTelNewEntity.getResult().get(0).getKfTel()));
                                            startActivity(intent);
                                        }else {
                                            Toast.makeText(RentOrderFinishActivity.this,"顺丰电话错误",Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }
                            }
                        }
                    }).getServiceTelType(11051,2);
                }


                break;
            default:
                break;
        }
    }
}
