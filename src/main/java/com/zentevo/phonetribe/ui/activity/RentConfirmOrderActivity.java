/*
 * Shows a rental order for one product, lets the user choose an address, a rental term and
 * optional extras, and then submits the order. onCreate binds the views and reads product details
 * from the launching intent. It then creates the order presenter, requests the first rent-time
 * offer and the saved address list, and registers click handlers. Each presenter reply arrives as
 * Base64 text, is decoded to UTF-8 JSON and parsed with Gson, and updates shared fields such as
 * rentTime, totalPrice and the recipient fields. The address and term pickers report back through
 * onActivityResult, and the order reply reaches this activity's own setData, which opens the
 * payment dialog.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.AddressItemNewEntity;
import com.zentevo.phonetribe.model.mine.AddressNewEntity;
import com.zentevo.phonetribe.model.rent.RentOrderNowPayItemNewEntity;
import com.zentevo.phonetribe.model.rent.RentOrderNowPayNewEntity;
import com.zentevo.phonetribe.model.rent.RentProtocolItemNewEntity;
import com.zentevo.phonetribe.model.rent.RentProtocolNewEntity;
import com.zentevo.phonetribe.model.rent.RentTimeItemNewEntity;
import com.zentevo.phonetribe.model.rent.RentTimeNewEntity;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.ui.dialog.PayModeDialog;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.List;

/**
 * The activity is itself the BaseView of mPresenter, so only the order-submission reply comes to
 * setData here; the other requests use anonymous views. onDismiss and onCheckedChanged have empty
 * bodies.
 */
public class RentConfirmOrderActivity extends BaseActivity implements PopupWindow.OnDismissListener,
        View.OnClickListener, BaseView, CompoundButton.OnCheckedChangeListener {
    /**
     * Set in onCreate and later passed to PayModeDialog as its context.
     */
    private Context mContext = null;


    @Bind(R.id.ll_common_address_2)
    LinearLayout btnUpdateAddress;
    @Bind(R.id.content_rent_rule1_selectTime)
    LinearLayout btnSelectTime;

    @Bind(R.id.content_confirm_order_makSure)
    TextView tvMakeSure;
    @Bind(R.id.content_rent_rule1_rentTime)
    TextView tvShowTime;
    @Bind(R.id.content_order_content)
    TextView prop;
    @Bind(R.id.content_order_image)
    ImageView img;
    @Bind(R.id.content_order_name)
    TextView name;
    @Bind(R.id.content_order_price)
    TextView price;
    @Bind(R.id.content_rule2_fuwufei)
    TextView fuwufei;
    @Bind(R.id.content_rule2_zujin)
    TextView zujin;
    @Bind(R.id.content_rule2_yajin)
    TextView yajin;
    @Bind(R.id.confirm_order_total)
    TextView total;
    @Bind(R.id.confirm_order_name)
    TextView locationName;
    @Bind(R.id.confirm_order_phone)
    TextView locationPhone;
    @Bind(R.id.confirm_order_location)
    TextView location;
    @Bind(R.id.rent_confirm_buyDesc)
    EditText ETBuyDesc;
    @Bind(R.id.ll_adr)
    LinearLayout llAdr;
    @Bind(R.id.tv_chose_adr)
    TextView tvChoseAdr;
    @Bind(R.id.iv_rent_select)
    ImageView ivRentSelected;
    @Bind(R.id.iv_rent_sure_read_select)
    ImageView ivSureRentSeletc;
    @Bind(R.id.iv_address_icon)
    ImageView ivAdrIcon;
    @Bind(R.id.tv_my_address_info)
    TextView tvMyAdrInfo;
    @Bind(R.id.tv_service_protocol)
    TextView tvServicePro;
    @Bind(R.id.tv_rent_protocol)
    TextView tvRentPro;
    @Bind(R.id.ll_server_fee)
    LinearLayout llServiceFee;


    /**
     * Product image URL from the intent; Glide loads it, and it is also handed to the payment
     * dialog.
     */
    private String imagepath;
    /**
     * Never reassigned in this class, so the payment dialog always receives 1 here.
     */
    private int count = 1;
    /**
     * holdPrice, rentTime and servierRentPrice come from the first rent-time item, or from the
     * term picker's result, and feed the totalPrice formula.
     */
    private double holdPrice = 0.0;
    private int rentTime = 3;

    /**
     * These defaults last only until getIntentDate runs with an intent present. getStringExtra
     * gives null for a missing key, and getDoubleExtra gives 0.00.
     */
    private String goodsName = "苹果5";
    private double rentPrice = 88.880;
    private double yaPrice = 88.880;
    private double servierRentPrice = 88.880;
    private double safelyPrice = 88.880;
    /**
     * Kept in step with the UI: it includes safelyPrice while isReadNotPC is true, and the
     * service-fee toggle adds or subtracts exactly that amount.
     */
    private double totalPrice = 0.0;

    private String pdId = "12";
    private String brandId = "15";
    private String paramIdList = "";
    private String paramStr = "白色 4G 移动版 新机";
    private String safelyId = "";

    /**
     * Becomes true when the address list has at least one entry or the address picker returns; the
     * submit click refuses to continue while it is false.
     */
    private boolean isAdr = false;
    private String receviceName = "";
    private String receviceAddress = "";
    private String receviceTel = "";

    /**
     * Starts true, matching the fee row shown at launch. The toggle flips it, it decides whether
     * safelyPrice is part of totalPrice, and it is sent with the order request.
     */
    private boolean isReadNotPC = true;
    /**
     * Agreement flag toggled by its image. Both the submit click and the order reply check it
     * before going on.
     */
    private boolean isReadRentNew = false;

    private ContentPresenter mPresenter;
    private AccountPresenter aPresenter;
    /**
     * Only the first entry is used, as the default recipient.
     */
    private List<AddressItemNewEntity> addressItems;

    private static final String TAG = "RentConfirmOrderActivity";

    /**
     * Holds the first result item of the latest order reply; its sum price, order id and three
     * payment flags go to PayModeDialog.
     */
    private RentOrderNowPayItemNewEntity rentOrderConfirmEntity;

    private String orderId = "";

    private PayModeDialog payModeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_confirm_order);
        // Views must be bound before anything below touches them. getIntentDate must run before
        // initData, which reads pdId, goodsName and the prices. initEvent must create mPresenter
        // before setListener lets the submit click use it.
        ButterKnife.bind(this);
        setTopTitle(R.string.title_order);
        mContext = this;
        getIntentDate();
        initEvent();
        initData();
        setListener();
        initNewAddress();
    }

    // 获取外界传来的Date
    private void getIntentDate() {
        // Every product field is overwritten from the intent; a missing string extra leaves the
        // field null, and a missing price becomes 0.00.
        if (getIntent() != null) {
            goodsName = getIntent().getStringExtra("goodsName");
            rentPrice = getIntent().getDoubleExtra("rentPrice", 0.00);
            pdId = getIntent().getStringExtra("GoodId");
            brandId = getIntent().getStringExtra("BrandId");
            paramIdList = getIntent().getStringExtra("paramIdList");
            safelyId = getIntent().getStringExtra("safelyId");
            safelyPrice = getIntent().getDoubleExtra("safelyPrice", 0.00);
            paramStr = getIntent().getStringExtra("paramStr");
            imagepath = getIntent().getStringExtra("imagepath");
        }
    }

    /**
     * Adds nothing beyond super; the address and term changes arrive through onActivityResult
     * instead.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    // 初始化地址
    private void initNewAddress() {
        // A separate anonymous view keeps address replies away from the activity's setData, which
        // would otherwise parse them as an order reply.
        aPresenter = new AccountPresenterImpl(new BaseView() {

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
                // A null reply is ignored and the address views stay in their layout state.
                if (json != null) {

                    String decode = null;
                    try {
                        // A decode failure is only printed, leaving decode null for the parse that
                        // follows.
                        BASE64Decoder decoder = new BASE64Decoder();
                        byte[] d = decoder.decodeBuffer(json);
                        decode = new String(d, "utf-8");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    Log.e("txj", "json1=" + decode);

                    AddressNewEntity addressEntity = new Gson().fromJson(decode, AddressNewEntity.class);
                    // State 0 is treated as success; any other state shows the server's message
                    // and leaves the address views unchanged.
                    if (addressEntity.getState() == 0) {
                        addressItems = addressEntity.getResult();
                        // 查询有无地址的标志
                        if (addressItems != null) {
                            // A null list hides the address block and shows the choose-address
                            // prompt; an empty, non-null list changes nothing.
                            if (addressItems.size() > 0) {
                                isAdr = true;
                                llAdr.setVisibility(View.VISIBLE);
                                tvChoseAdr.setVisibility(View.GONE);

                                // 默认地址的条目内容（第一条）
                                AddressItemNewEntity addressItemEntity = addressItems.get(0);

                                //展示数据到界面上
                                // 1 准备地址数据
                                receviceName = addressItemEntity.getReceiverName();
                                // The parts are joined with no separator: for example, province
                                // "P", city "C", county "K" and street "S" give "PCKS".
                                receviceAddress = addressItemEntity.getReceiverProvince()
                                        + addressItemEntity.getReceiverCity() + addressItemEntity.getReceiverCounty()
                                        + addressItemEntity.getReceiverAddress();
                                receviceTel = addressItemEntity.getReceiverTel();

                                // 2 展示地址数据
                                locationName.setText("收货人 : " + receviceName);
                                locationPhone.setText(receviceTel);
                                location.setText(receviceAddress);
                                tvMyAdrInfo.setVisibility(View.VISIBLE);
                                ivAdrIcon.setImageResource(R.mipmap.address_2);
                            }
                        } else {
                            isAdr = false;
                            llAdr.setVisibility(View.GONE);
                            tvChoseAdr.setVisibility(View.VISIBLE);
                            tvMyAdrInfo.setVisibility(View.GONE);
                            ivAdrIcon.setImageResource(R.mipmap.address_plus);
                        }

                    } else {
                        Toast.makeText(RentConfirmOrderActivity.this, addressEntity.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Requests the address list with the stored user id and phone; the reply goes to the
        // anonymous view above.
        aPresenter.getAddressList(30011, SPUtils.newInstance(getApplicationContext()).getUserId(),
                SPUtils.getInstance(getApplicationContext()).getUserPhone(), false);

    }

    private void initEvent() {
        // This presenter's replies go to setData, so it must only be used for the order
        // submission.
        mPresenter = new ContentPresenterImpl(this);
    }

    private void initData() {
        // Uses its own view so the rent-time reply updates the prices instead of reaching
        // getOrderContent.
        ContentPresenter rentTimePresenter = new ContentPresenterImpl(new BaseView() {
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
                // Closes the loading dialog that is opened just before this request is sent.
                Dialogs.dismis();

                try {
                    BASE64Decoder decoder = new BASE64Decoder();
                    byte[] b = decoder.decodeBuffer(json);
                    json = new String(b, "utf-8");
                    Log.e(TAG, "RentTimeJson=" + json);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                RentTimeNewEntity rentTimeEntity = new Gson().fromJson(
                        json, RentTimeNewEntity.class);
                if (rentTimeEntity.getState() == 0) {
                    // Only the first item is used; a null or empty result shows an error toast and
                    // keeps the field defaults.
                    if (rentTimeEntity.getResult() != null && rentTimeEntity.getResult().size() > 0) {
                        RentTimeItemNewEntity item = rentTimeEntity.getResult().get(0);
                        holdPrice = item.getHoldPrice();
                        rentTime = item.getRentTime();
                        servierRentPrice = item.getMonthPrice();
                        // For example, holdPrice 100, month price 50, rentTime 3 and safelyPrice
                        // 20 give 100 + 150 + 20 = 270. zujin shows 150, and yajin and total both
                        // show 270.
                        totalPrice = holdPrice + servierRentPrice * rentTime + safelyPrice;
                        tvShowTime.setText(rentTime + "个月");
                        yajin.setText(Constants.getPrice(totalPrice));
                        zujin.setText(Constants.getPrice(servierRentPrice * rentTime));
                        total.setText(Constants.getPrice(totalPrice));
                    } else {
                        Toast.makeText(RentConfirmOrderActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RentConfirmOrderActivity.this, rentTimeEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The dialog is shown before the request, so the reply handler has one to dismiss.
        Dialogs.shows(this, "请稍后...");
        rentTimePresenter.getRentTime(12031, pdId);

        // These labels are filled from the intent values right away, without waiting for the
        // rent-time reply.
        name.setText(goodsName);
        prop.setText(paramStr);
        price.setText(Constants.getPrice(rentPrice));
        fuwufei.setText(Constants.getPrice(safelyPrice));
        // The placeholder stays visible until the image at imagepath loads.
        Glide.with(this).load(imagepath).placeholder(R.drawable.loading_icon).into(img);
    }

    private void setListener() {

        // All seven views share this activity as listener, and onClick tells them apart by id.
        ivRentSelected.setOnClickListener(this);
        ivSureRentSeletc.setOnClickListener(this);
        btnSelectTime.setOnClickListener(this);
        tvMakeSure.setOnClickListener(this);
        btnUpdateAddress.setOnClickListener(this);
        tvServicePro.setOnClickListener(this);
        tvRentPro.setOnClickListener(this);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_address_2: // 跳转去新增或修改地址
                //更新地址跳转
                Intent intent = new Intent(getApplicationContext(), ChoiceAddressActivity.class);
                // Request code 1 is the address branch in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.content_confirm_order_makSure:
                // The checks run in order: address chosen, term label not empty, logged in,
                // agreement flag set. The first check that fails shows a toast or opens login, and
                // nothing is sent.
                if (!isAdr) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else {

                    if ("".equals(tvShowTime.getText())) {
                        Toast.makeText(this, "请选择租赁时间", Toast.LENGTH_SHORT).show();
                    } else {

                        // Login is started without a result, so the user has to tap submit again
                        // after signing in.
                        if (!SPUtils.getInstance(this).getIsLogin()) {
                            Intent loginIntent = new Intent(this, LoginActivity.class);
                            startActivity(loginIntent);
                        } else {

                            // The order request carries the product and brand ids, the parameter
                            // list, the user id, rentTime, isReadNotPC, safelyId, the note from
                            // ETBuyDesc and the three recipient fields. Its reply arrives in
                            // setData.
                            if (isReadRentNew) {
                                // 生成租赁订单
                                mPresenter.getRentConfirmNowPay(11031, pdId, brandId, paramIdList,
                                        SPUtils.getInstance(this).getUserId(), rentTime,
                                        isReadNotPC, safelyId, ETBuyDesc.getText().toString(),
                                        receviceName, receviceAddress, receviceTel);
                            } else {
                                Toast.makeText(this, "请您先阅读租赁协议", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
            case R.id.content_rent_rule1_selectTime:
                Intent selectTime = new Intent(getApplicationContext(), RentTimeSelectActivity.class);
                selectTime.putExtra("whatAction", 1);
                selectTime.putExtra("ProductId", pdId);
                // Request code 2 is the rent-term branch in onActivityResult; the picker is given
                // the product id and whatAction 1.
                startActivityForResult(selectTime, 2);

                break;
            // 客户服务协议
            case R.id.tv_service_protocol:

                // A local presenter (the rent protocol case below reuses it), so the field keeps
                // this activity as the view of the order reply. Its view opens WebInfoActivity.
                ContentPresenter mPresenter = new ContentPresenterImpl(new BaseView() {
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
                            BASE64Decoder decoder = new BASE64Decoder();
                            byte[] b = decoder.decodeBuffer(json);
                            json = new String(b, "utf-8");
                            Log.e("TXJ------", "json1=" + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        RentProtocolNewEntity rentPro = new Gson().fromJson(
                                json, RentProtocolNewEntity.class);
                        if (rentPro.getState() == 0) {
                            if (rentPro.getResult() != null && rentPro.getResult().size() > 0) {
                                RentProtocolItemNewEntity item = rentPro.getResult().get(0);
                                Intent intent1 = new Intent(RentConfirmOrderActivity.this,
                                        WebInfoActivity.class);
                                intent1.putExtra("arg", item.getTitle());
                                intent1.putExtra("arg1", item.getContent());
                                startActivity(intent1);
                            }
                        } else {
                            Toast.makeText(RentConfirmOrderActivity.this,
                                    rentPro.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Same request as the rent protocol case below except for the last argument, 2
                // here and 1 there. The reply opens WebInfoActivity with the first item's title
                // and content, and an empty result does nothing.
                mPresenter.getRentProtocol(12031, pdId, SPUtils.getInstance(this).getUserId(), 2);
                break;


            // 是否选择服务费
            case R.id.iv_rent_select:
                // Flips the service-fee choice and updates the total by safelyPrice. For example,
                // a total of 270 with safelyPrice 20 becomes 250, and tapping again restores 270.
                if (isReadNotPC) {
                    ivRentSelected.setImageResource(R.mipmap.rent_unselect);
                    isReadNotPC = false;
                    llServiceFee.setVisibility(View.GONE);
                    totalPrice -= safelyPrice;
                    yajin.setText(Constants.getPrice(totalPrice));
                    total.setText(Constants.getPrice(totalPrice));

                } else {
                    ivRentSelected.setImageResource(R.mipmap.rent_selected);
                    isReadNotPC = true;
                    llServiceFee.setVisibility(View.VISIBLE);
                    totalPrice += safelyPrice;
                    yajin.setText(Constants.getPrice(totalPrice));
                    total.setText(Constants.getPrice(totalPrice));
                }
                break;
            // 租赁协议
            case R.id.tv_rent_protocol:
                // Reassigns the local declared in the service-protocol case; the reply handling is
                // the same, only the log label differs.
                mPresenter = new ContentPresenterImpl(new BaseView() {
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
                            BASE64Decoder decoder = new BASE64Decoder();
                            byte[] b = decoder.decodeBuffer(json);
                            json = new String(b, "utf-8");
                            Log.e("TXJ------", "json2=" + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        RentProtocolNewEntity rentPro = new Gson().fromJson(
                                json, RentProtocolNewEntity.class);
                        if (rentPro.getState() == 0) {
                            if (rentPro.getResult() != null && rentPro.getResult().size() > 0) {
                                RentProtocolItemNewEntity item = rentPro.getResult().get(0);
                                Intent intent1 = new Intent(RentConfirmOrderActivity.this,
                                        WebInfoActivity.class);
                                intent1.putExtra("arg", item.getTitle());
                                intent1.putExtra("arg1", item.getContent());
                                startActivity(intent1);
                            }
                        } else {
                            Toast.makeText(RentConfirmOrderActivity.this,
                                    rentPro.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                mPresenter.getRentProtocol(12031, pdId, SPUtils.getInstance(this).getUserId(), 1);
                break;
            // 阅读协议
            case R.id.iv_rent_sure_read_select:
                // Only flips the flag and its image; no request is sent.
                if (isReadRentNew) {
                    ivSureRentSeletc.setImageResource(R.mipmap.rent_unselect);
                    isReadRentNew = false;
                } else {
                    ivSureRentSeletc.setImageResource(R.mipmap.rent_selected);
                    isReadRentNew = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For either branch, RESULT_OK is expected to come with a data intent carrying the extras
        // read below.
        super.onActivityResult(requestCode, resultCode, data);
        //地址返回值
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Shows the address block and hides the prompt, as the successful address-list reply
            // does.
            llAdr.setVisibility(View.VISIBLE);
            tvChoseAdr.setVisibility(View.GONE);

            // 1 准备地址数据
            receviceName = data.getExtras().getString("name");
            // Joined without separators, in the same order as in the address-list reply.
            receviceAddress = data.getExtras().getString("province") + data.getExtras().getString("city") + data.getExtras().getString("county") + data.getExtras().getString("location");
            receviceTel = data.getExtras().getString("phone");

            // 2 展示地址数据
            locationName.setText("收货人 : " + receviceName);
            locationPhone.setText(receviceTel);
            location.setText(receviceAddress);
            tvMyAdrInfo.setVisibility(View.VISIBLE);
            ivAdrIcon.setImageResource(R.mipmap.address_2);
            // Setting isAdr here unblocks the address check on the next submit.
            isAdr = true;
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Missing extras fall back to 1.0, 1.0 and 3 months.
            holdPrice = data.getDoubleExtra("HoldPrice", 1.0);
            servierRentPrice = data.getDoubleExtra("MonthPrice", 1.0);
            rentTime = data.getIntExtra("RentTime", 3);
            // The fee is added only while isReadNotPC is true, so the toggle can still subtract it
            // later. For example, hold 200, month 30, term 6 and fee 15 give 395 with the fee, 380
            // without it, and zujin shows 180.
            if (isReadNotPC) {
                totalPrice = holdPrice + servierRentPrice * rentTime + safelyPrice;
            } else
                totalPrice = holdPrice + servierRentPrice * rentTime;
            tvShowTime.setText(rentTime + "个月");
            yajin.setText(Constants.getPrice(totalPrice));
            zujin.setText(Constants.getPrice(servierRentPrice * rentTime));
            total.setText(Constants.getPrice(totalPrice));
        }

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
        // A null reply is ignored; anything else is treated as the order-submission reply.
        if (json != null) {
            getOrderContent(json);
        }
    }

    private void getOrderContent(String json) {

        try {
            // On a decode error the stack trace is printed and json keeps its undecoded value for
            // the parse below.
            BASE64Decoder decoder = new BASE64Decoder();
            byte[] b = decoder.decodeBuffer(json);
            json = new String(b, "utf-8");
            Log.e("TXJ------", "json=" + json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        RentOrderNowPayNewEntity data = new Gson().fromJson(json, RentOrderNowPayNewEntity.class);
        // State 0 counts as success; any other state toasts the server message.
        if (data.getState() == 0) {
            // Only the first result item is used; an empty list toasts an error.
            if (data.getResult().size() > 0) {
                rentOrderConfirmEntity = data.getResult().get(0);

                // The flag is checked again because it can be turned off between sending the
                // request and receiving the reply.
                if (isReadRentNew) {
                    // The dialog gets the server's sum price rather than the locally shown
                    // totalPrice, together with the order id and the three payment flags from the
                    // reply.
                    payModeDialog = new PayModeDialog(mContext, R.style.Common_Dialog, "app_rent",
                            rentOrderConfirmEntity.getSumPrice(),
                            count, ETBuyDesc.getText().toString(), paramStr, goodsName, imagepath,
                            rentOrderConfirmEntity.getOrderId(), rentOrderConfirmEntity.isAliPay(),
                            rentOrderConfirmEntity.isWeixinPay(),
                            rentOrderConfirmEntity.isYinlianPay());

                    // The window is placed at the bottom with its animation before show is called.
                    Window payWindow = payModeDialog.getWindow();
                    payWindow.setGravity(Gravity.BOTTOM);
                    payWindow.setWindowAnimations(R.style.DialogBottom);
                    payModeDialog.show();
                } else {
                    Toast.makeText(this, "请您先阅读租赁协议", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The switch has no cases, and nothing in this class registers the activity as a
     * checked-change listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

        }
    }
}
