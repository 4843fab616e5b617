/*
 * Shows the rental durations for a product, fetched through ContentPresenterImpl, and acts in one
 * of two modes set by the whatAction intent extra: it either returns the tapped duration to the
 * caller or lets the user pick one and confirm a rent renewal. onCreate reads the extras and sets
 * the title, then initData starts the request and initListener wires the list and the confirm
 * button. Because this activity is the presenter's BaseView, the reply reaches setData, which
 * decodes it from Base64 as UTF-8, parses it with Gson into RentTimeNewEntity and stores it in
 * data, the list both click handlers index into. In mode 2, the confirm button sends a second
 * request whose own BaseView decodes the reply and opens a PayModeDialog for the new order.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.rent.RentOrderNowPayItemNewEntity;
import com.zentevo.phonetribe.model.rent.RentOrderNowPayNewEntity;
import com.zentevo.phonetribe.model.rent.RentTimeItemNewEntity;
import com.zentevo.phonetribe.model.rent.RentTimeNewEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.adapterlibs.RentTimeSelectAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.ui.dialog.PayModeDialog;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentTimeSelectActivity extends BaseActivity implements BaseView {

    private static final String TAG = "RentTimeSelectActivity";
    @Bind(R.id.lv_select_bank)
    ListView lvBank;
    /**
     * Mode chosen by the caller: 1 returns the tapped duration as a result, and 2 selects a
     * duration for renewal. Any other value sets no title and attaches no adapter.
     */
    private int whatAction = 0;
    /**
     * Rows for the SimpleAdapter in mode 1, each a map with a single "name" key; only mode 1
     * creates and fills it.
     */
    private List<Map<String, String>> bankList;
    /**
     * Durations from the server reply; null until setData succeeds, so list taps can only reach it
     * once an adapter built from it is shown.
     */
    private List<RentTimeItemNewEntity> data = null;
    /**
     * Adapter shown only in mode 2, refreshed after each selection change.
     */
    private RentTimeSelectAdapter rentAdapter = null;
    private String orderId = "";//记录订单编号
    private String productId = "";//记录产品编号
    /**
     * Position of the duration chosen in mode 2; it starts at 0, the row setData pre-selects, so
     * confirming without a tap renews with the first duration.
     */
    private int index = 0;
    /**
     * Presenter for the duration request, created with this activity as its BaseView.
     */
    private ContentPresenter mTimePresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_select);
        ButterKnife.bind(this);
        isShowTitle(true);
        // A missing OrderId or ProductId extra leaves that field null rather than the empty string
        // it started with.
        if (getIntent() != null) {
            whatAction = getIntent().getIntExtra("whatAction", 0);
            orderId = getIntent().getStringExtra("OrderId");
            productId = getIntent().getStringExtra("ProductId");
        }
        // Mode 2 also turns on the right-hand title button with confirm text.
        if (1 == whatAction) {
            setTopTitle(R.string.title_activity_rent_time_select);
        } else if (2 == whatAction) {
            isShowRightBottom(true);
            setRightBottomText("确认");
            setTopTitle("选择续租时间");
        }
        // Both calls use lvBank, so they must follow ButterKnife.bind.
        initData();
        initListener();
    }

    private void initListener() {
        // Both modes index data by the tapped position, which lines up because each adapter is
        // built from data in the same order.
        lvBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (1 == whatAction) {
                    // The launching intent is reused as the result, so the caller gets its own
                    // extras back along with the chosen duration's hold price, monthly price and
                    // rent time.
                    Intent intent = getIntent();
                    intent.putExtra("HoldPrice", data.get(position).getHoldPrice());
                    intent.putExtra("MonthPrice", data.get(position).getMonthPrice());
                    intent.putExtra("RentTime", data.get(position).getRentTime());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (2 == whatAction) {
                    Log.e(TAG, "position=" + position);
                    index = position;
                    // Keeps exactly one duration marked: the tapped row's flag is set and every
                    // other is cleared, e.g. tapping position 2 of 4 leaves false, false, true,
                    // false.
                    for (int i = 0; i < data.size(); i++) {
                        if (position == i) {
                            data.get(i).setIsSelect(true);
                        } else {
                            data.get(i).setIsSelect(false);
                        }
                    }
                    rentAdapter.notifyDataSetChanged();
                }
            }
        });
        // The confirm handler sends the renewal for the duration at index.
        baseBtText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded, non-empty duration list there is nothing to renew with.
                if (2 == whatAction && data != null && data.size() > 0) {
                    // A separate anonymous BaseView takes the renewal reply, so it never reaches
                    // this activity's setData, which handles the duration list.
                    ContentPresenter rentAgainPresenter = new ContentPresenterImpl(new BaseView() {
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
                            // If Base64 decoding throws, json keeps the raw reply and Gson parses
                            // that instead.
                            if (json != null) {
                                try {
                                    byte[] b = new BASE64Decoder().decodeBuffer(json);
                                    json = new String(b, "utf-8");
                                    Log.e(TAG, "RentAgain=" + json);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                RentOrderNowPayNewEntity orderEntity = new Gson().fromJson(json, RentOrderNowPayNewEntity.class);
                                // State 0 means success and any other state toasts the server's
                                // message; on success, the first result entry supplies the order
                                // id, sum price and enabled payment methods for the dialog.
                                if (orderEntity.getState() == 0) {
                                    if (orderEntity.getResult().size() > 0) {
                                        RentOrderNowPayItemNewEntity rentOrderConfirmEntity = orderEntity.getResult().get(0);
                                        setTopTitle(rentOrderConfirmEntity.getOrderId());
                                        PayModeDialog payModeDialog = new PayModeDialog(RentTimeSelectActivity.this, R.style.Common_Dialog, "app_rent", rentOrderConfirmEntity.getSumPrice(), rentOrderConfirmEntity.getOrderId(), rentOrderConfirmEntity.isAliPay(), rentOrderConfirmEntity.isWeixinPay(), rentOrderConfirmEntity.isYinlianPay());
                                        // The dialog window is anchored to the bottom of the
                                        // screen and given the DialogBottom animation before it is
                                        // shown.
                                        Window payWindow = payModeDialog.getWindow();
                                        payWindow.setGravity(Gravity.BOTTOM);
                                        payWindow.setWindowAnimations(R.style.DialogBottom);
                                        payModeDialog.show();
                                    } else {
                                        Toast.makeText(RentTimeSelectActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(RentTimeSelectActivity.this, orderEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    Log.e(TAG, "orderId=" + orderId + " rentTime=" + data.get(index).getRentTime());
                    // The renewal request carries the order id from the intent and the chosen
                    // duration's rent time, with the same 12031 argument that initData passes.
                    rentAgainPresenter.setRentAgain(12031, orderId, data.get(index).getRentTime());
                }
            }
        });
    }

    private void initData() {
        // bankList exists only in mode 1, the only mode whose setData branch fills it.
        if (1 == whatAction) {
            bankList = new ArrayList<>();
        }
        mTimePresenter = new ContentPresenterImpl(this);
        // The wait dialog shown here is dismissed at the start of setData.
        Dialogs.shows(this, "请稍后...");
        mTimePresenter.getRentTime(12031, productId);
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
        // Dismisses the dialog from initData even when json is null.
        Dialogs.dismis();
        if (json != null) {
            try {
                // As with the renewal reply, a decode failure leaves json as the raw text for
                // Gson.
                byte[] d = new BASE64Decoder().decodeBuffer(json);
                json = new String(d, "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e(TAG, "RentTimeJosn=" + json);
            RentTimeNewEntity rentTimeEntity = new RentTimeNewEntity();
            rentTimeEntity = new Gson().fromJson(json, RentTimeNewEntity.class);
            // A null parse result is reported as a data error.
            if (rentTimeEntity == null) {
                Toast.makeText(RentTimeSelectActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
            } else {
                if (rentTimeEntity.getState() == 0) {
                    // A null result list is a data error; an empty list is accepted and simply
                    // gives an empty list view.
                    if (rentTimeEntity.getResult() != null && rentTimeEntity.getResult().size() >= 0) {
                        data = rentTimeEntity.getResult();
                        if (data.size() > 0) {
                            // Pre-selects the first duration to match the initial index of 0.
                            data.get(0).setIsSelect(true);
                        }
                        if (1 == whatAction) {
                            // Mode 1 shows each duration as its rent time plus a month suffix,
                            // e.g. a rent time of 6 gives "6个月".
                            for (int i = 0; i < data.size(); i++) {
                                Map<String, String> item = new HashMap<>();
                                item.put("name", data.get(i).getRentTime() + "个月");
                                bankList.add(item);
                            }
                            SimpleAdapter simplead = new SimpleAdapter(this, bankList, R.layout.select_bank_item, new String[]{"name"}, new int[]{R.id.tv_bank_name});
                            lvBank.setAdapter(simplead);
                        } else if (2 == whatAction) {
                            // Mode 2 uses RentTimeSelectAdapter on data, and the list listener
                            // refreshes it after changing the selection flags.
                            rentAdapter = new RentTimeSelectAdapter(this, R.layout.select_rent_time_item, data);
                            lvBank.setAdapter(rentAdapter);
                        }
                    } else {
                        Toast.makeText(RentTimeSelectActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RentTimeSelectActivity.this, rentTimeEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
