/*
 * Bottom-sheet style dialog that lets the user pick Alipay, WeChat or UnionPay and starts a
 * payment for an order number supplied by the caller. Each constructor fixes a tag (0 general
 * goods, 1 phone tribe purchase, 2 shopping cart) and the visible payment rows, and tag plus
 * whatConfirm then decide whether a payment goes straight to the SDK wrapper or first asks the
 * server through the presenter. Row clicks set curPayType, the pay button calls alipay() or
 * weiChatPay() and closes the dialog, and setData later decodes a Base64 JSON reply and hands the
 * server-supplied parameters to the wrapper chosen by curPayType.
 */
package com.zentevo.phonetribe.ui.dialog;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.alipay.AlipayApi;
import com.zentevo.phonetribe.model.commonmodel.AliPayItemNewEntity;
import com.zentevo.phonetribe.model.commonmodel.AliPayNewEntity;
import com.zentevo.phonetribe.model.commonmodel.CreateOrderItemEntity;
import com.zentevo.phonetribe.model.commonmodel.WeChatPayItemNewEntity;
import com.zentevo.phonetribe.model.commonmodel.WeChatPayNewEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.simcpux.WxPayApi;
import com.zentevo.phonetribe.ui.activity.RentOrderFinishActivity;
import com.zentevo.phonetribe.ui.fragment.Fragment_Order;
import com.zentevo.phonetribe.view.BaseView;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * 支付方式弹窗
 *
 */
public class PayModeDialog extends BaseBanParentDialog implements View.OnClickListener, BaseView {
    private LinearLayout llAlipay;
    private boolean isAliPay = true; //是否有支付宝支付方式
    private LinearLayout llWechat;
    private boolean isWeChat = true; //是否有微信支付方式
    private LinearLayout llOnlineBanking;
    private boolean isUniconPay = false; //银联支付方式
    private Button btPayment;
    private ImageView img01, img02, img03, imgCancel;//支付方式
    private CreateOrderItemEntity items;//结算订单
    private String goodsName = "暂无数据"; //商品名
    private String goodsContent = "暂无数据"; //商品内容
    private String goodsImage = ""; //商品图片
    private double price = 0.00; //支付金额
    private int count = 1; //数量
    private int rentMonth = 3; //租赁时间
    private String buyDesc = "暂无数据"; //购买给备注
    private String whatConfirm = "暂无数据"; //什么确定交易
    private Context context;
    /**
     * Every constructor overwrites this default, so it is the order number passed in by the
     * caller.
     */
    private String outTradeNo = "1000000002";//订单号

    /**
     * Created lazily on the first Alipay payment and then reused, so its listeners are attached
     * only once; setData needs it set before an Alipay reply arrives.
     */
    private AlipayApi mAlipayApi;
    private ContentPresenter mPresenter;
    private TextView tvPrice;
    /**
     * Set only on the cancel path: -1 on close, or 3 when whatConfirm is app_comsmetology under
     * tag 0.
     */
    private int status;

    private static final String TAG = "PayModeDialog";

    /**
     * Rebuilt on every weiChatPay call; setData uses the latest instance for WeChat replies.
     */
    private WxPayApi wxPayApi = null;
    /**
     * 0 until init sets 1; 1 is Alipay, 2 WeChat, 3 UnionPay, changed by the row clicks and read
     * by the pay button and setData.
     */
    private int curPayType = 0; //当前页面的支付方式

    /**
     * -1 until a constructor runs; each constructor sets 0, 1 or 2, which routes alipay(),
     * weiChatPay() and the cancel handling.
     */
    private int tag = -1;

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param themeResId   资源Id
     * @param price        支付金额
     * @param outTradeNo   订单号
     * @param phonetribeId 电话部落Id
     */
    public PayModeDialog(Context context, int themeResId, double price, String outTradeNo, String phonetribeId) {
        // Phone tribe purchase: the phonetribeId is stored in goodsName, and all three payment
        // flags keep their defaults (Alipay and WeChat shown, UnionPay hidden).
        super(context, themeResId);
        this.context = context;
        this.price = price;
        this.outTradeNo = outTradeNo;
        this.goodsName = phonetribeId;
        tag = 1;//电话部落支付
    }

    /**
     * 构造方法
     */
    public PayModeDialog(Context context, int themeResId, String whatConfirm, double price, int count, String what_buy,
                         String djtitle, String goodsTitle, String imgVision, String OutTradeNo,
                         boolean isPay, boolean isWechat, boolean isUni) {
        // General purchase: whatConfirm picks the product branch in alipay(), weiChatPay() and on
        // cancel, so under tag 0 it must not be null, since a switch on a null String throws
        // NullPointerException.
        super(context, themeResId);
        this.context = context;
        this.price = price;
        this.count = count;
        this.buyDesc = what_buy;
        this.whatConfirm = whatConfirm;
        this.goodsContent = djtitle;
        this.goodsName = goodsTitle;
        this.goodsImage = imgVision;
        this.outTradeNo = OutTradeNo;
        this.isAliPay = isPay;
        this.isWeChat = isWechat;
        this.isUniconPay = isUni;
        tag = 0;//其他普通支付
    }

    public PayModeDialog(Context mContext, int themeResId, String whatConfirm, double price,
                         String outTradeNo,
                         boolean isPay, boolean isWechat, boolean isUni) {
        // Shopping cart payment: goods name, content, image and count keep their placeholder
        // defaults.
        super(mContext, themeResId);
        this.context = mContext;
        this.whatConfirm = whatConfirm;
        this.price = price;
        this.outTradeNo = outTradeNo;
        this.isAliPay = isPay;
        this.isWeChat = isWechat;
        this.isUniconPay = isUni;
        tag = 2;//购物车支付
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.pay_mode_dialog, null);
        this.setContentView(view);
        // init must run before the price text and listeners are set, because it is what looks up
        // tvPrice and the clickable rows.
        init();//初始化
        // Shows the amount formatted by Constants.getPrice with the yuan suffix appended.
        tvPrice.setText(Constants.getPrice(price) + "元");
        llAlipay.setOnClickListener(this);
        llOnlineBanking.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        btPayment.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
    }

    private void init() {
        // Alipay is preselected, so pressing pay without touching a row takes the Alipay branch.
        curPayType = 1; //默认是支付宝支付
        // The presenter gets this dialog as its BaseView, which is how setData and the loading and
        // error hooks below belong to it.
        mPresenter = new ContentPresenterImpl(this);

        Fragment_Order.setIsFrist(true);
        llAlipay = (LinearLayout) findViewById(R.id.ll_alipay);
        llOnlineBanking = (LinearLayout) findViewById(R.id.ll_unionpay);
        llWechat = (LinearLayout) findViewById(R.id.ll_wechat);
        btPayment = (Button) findViewById(R.id.bt_payment);

        img01 = (ImageView) findViewById(R.id.img01);   //支付宝
        img02 = (ImageView) findViewById(R.id.img02);   //微信
        img03 = (ImageView) findViewById(R.id.img03);   //银联
        imgCancel = (ImageView) findViewById(R.id.img_cancel);

        tvPrice = (TextView) findViewById(R.id.need_pay_money);

        /*有支付宝支付*/
        if (isAliPay) {
            llAlipay.setVisibility(View.VISIBLE);
        } else {
            llAlipay.setVisibility(View.GONE);
        }
        /*有微信支付*/
        if (isWeChat) {
            llWechat.setVisibility(View.VISIBLE);
        } else {
            llWechat.setVisibility(View.GONE);
        }
        /*有银联支付*/
        if (isUniconPay) {
            llOnlineBanking.setVisibility(View.VISIBLE);
        } else {
            llOnlineBanking.setVisibility(View.GONE);
        }

    }

    /**
     * 支付宝支付
     */
    private void alipay() {
        final String orderInfo;
        // Only the first call builds the wrapper and its listeners; later calls reuse them
        // together with the tag and order number captured then.
        if (mAlipayApi == null) {
            mAlipayApi = new AlipayApi(context, outTradeNo, tag);
            mAlipayApi.setmOnPayComplateListener(new AlipayApi.OnPayComplateListener() {
                @Override
                public void onPayComplete(String outTradeNo) {
                    //支付成功
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    // Only a general purchase of type app_rent opens the finish screen on success;
                    // the other tags and types stop at the toast.
                    if (tag == 0)
                        switch (whatConfirm) {
                            case "app_rent":

                                // The extras reuse the goods fields under the keys the finish
                                // screen reads: goodsName goes under UserPhone and goodsContent
                                // under arg.
                                Intent it = new Intent(getContext(), RentOrderFinishActivity.class);
                                Bundle bd = new Bundle();
                                bd.putString("OrderId", outTradeNo);
                                bd.putString("Image", goodsImage);
                                bd.putString("UserPhone", goodsName);
                                bd.putString("arg", goodsContent);
                                bd.putDouble("price", price);
                                bd.putInt("arg1", count);
                                it.putExtras(bd);
                                getContext().startActivity(it);
                                break;
                            default:
                                Log.e("TXJ", "unFinish!!!");
                                break;
                        }
                }
            });
            mAlipayApi.setmOnPayFailListener(new AlipayApi.OnPayFailListener() {
                @Override
                public void onPayFail(String outTradeNo) {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Tags 2 and 1, and app_rent under tag 0, send the built order info to the server via the
        // presenter and pay only once setData receives the signed reply; the other tag 0 types
        // call pay directly with locally built order info, app_comsmetology does nothing, and an
        // unmatched type falls through with no action.
        if (tag == 2) {
            /*************************
             加入购物车购买
             **************************/
            orderInfo = mAlipayApi.getOrderInfo("sjbl", "sjbl", "0.01");
            Log.e(TAG, "TXJ_______jsonAliPayResquet=" + orderInfo);
            mPresenter.phoneTribeAliPay(orderInfo);
        } else if (tag == 1) {
            /*************************
             购买电话部落
             **************************/
            orderInfo = mAlipayApi.getOrderInfo("sjbl", "sjbl", "0.01"); //最后一个参数为价格
            Log.e(TAG, "TXJ_______jsonAliPayResquet=" + orderInfo);
            mPresenter.phoneTribeAliPay(orderInfo);
        } else
            switch (whatConfirm) {
                case "app_rent":
                    /*************************
                     租赁页面
                     **************************/
                    orderInfo = mAlipayApi.getOrderInfo("sjbl", "sjbl", "0.02");
                    Log.e(TAG, "TXJ_______jsonAliPayResquet=" + orderInfo);
                    mPresenter.phoneTribeAliPay(orderInfo);
                    break;
                case "app_goods":
                    mAlipayApi.pay(mAlipayApi.getOrderInfo("次新机", "购买" + goodsName, "0.01"));
                    break;
                case "app_phoneparts":
                    mAlipayApi.pay(mAlipayApi.getOrderInfo("配件", "购买" + goodsName, "0.01"));
                    break;
                case "app_comsmetology":
                    break;
                case "app_phonemoney":
                    mAlipayApi.pay(mAlipayApi.getOrderInfo("充值机币", "充值机币", "0.01"));
                    break;
                case "app_shoppingcar":
                    mAlipayApi.pay(mAlipayApi.getOrderInfo("购物车", "购买" + goodsName, "0.01"));
                    break;
            }
    }

    /**
     * 微信支付
     */
    private void weiChatPay() {

        // This local shadows the price field; Math.ceil(2.00) is 2.0, cast to 2, so the value
        // logged and passed below is 2 whatever amount the dialog shows.
        int price = (int) Math.ceil(2.00);
        wxPayApi = new WxPayApi(context);
        // Tags 1 and 2, and app_rent under tag 0, ask the server for prepay data, which setData
        // then passes to wxPayApi; the other general types call wxPayApi.pay directly, some with
        // the order number and some without.
        if (tag == 1) {
            /*************************
             购买电话部落
             **************************/
            Log.e(TAG, "TXJ____jsonWeChatPayResquet：out_trade_no=" + outTradeNo + " price=" + price);
            mPresenter.phoneTribeWeChatPay("手机部落微信支付", outTradeNo, price);
        } else if (tag == 2) {
            /*************************
             加入购物车购买
             **************************/
            Log.e(TAG, "TXJ____jsonWeChatPayResquet：out_trade_no=" + outTradeNo + " price=" + price);
            mPresenter.phoneTribeWeChatPay("手机部落微信支付", outTradeNo, price);
        } else if (tag == 3) {
            /*************************
             购物车购买，只剩下支付
             **************************/
            wxPayApi.pay("购物车购买" + goodsName, "" + price);
        } else
            switch (whatConfirm) {
                case "app_rent":
                    Log.e(TAG, "TXJ____jsonWeChatPayResquet：out_trade_no=" + outTradeNo + " price=" + price);
                    mPresenter.phoneTribeWeChatPay("手机部落微信支付", outTradeNo, price);
                    break;
                case "app_goods":
                    wxPayApi.pay("次新机" + goodsName, "" + price, outTradeNo);
                    break;
                case "app_phoneparts":
                    wxPayApi.pay("手机配件" + goodsName, "" + price, outTradeNo);//配件
                    break;
                case "app_phonemoney":
                    wxPayApi.pay("充值机币", "" + price);
                    break;

                case "app_comsmetology":
                    break;
            }
    }

    @Override
    public void onClick(View v) {
        // The three row cases keep exactly one check image visible so the shown choice matches
        // curPayType.
        switch (v.getId()) {
            case R.id.ll_alipay:
                curPayType = 1;
                img01.setVisibility(View.VISIBLE);
                img02.setVisibility(View.GONE);
                img03.setVisibility(View.GONE);
                break;
            case R.id.ll_wechat:
                curPayType = 2;
                img01.setVisibility(View.GONE);
                img02.setVisibility(View.VISIBLE);
                img03.setVisibility(View.GONE);
                break;
            case R.id.ll_unionpay:
                curPayType = 3;
                img01.setVisibility(View.GONE);
                img02.setVisibility(View.GONE);
                img03.setVisibility(View.VISIBLE);
                break;
            case R.id.img_cancel:
                // Closing takes the cancel path rather than paying: status becomes -1, and for a
                // tag 0 app_rent order the finish screen still opens with the same extras as after
                // a successful payment.
                EventBus.getDefault().unregister(this);
                status = -1;
                Log.e("TXJ", "unfinish!");
                if (tag == 0)
                    switch (whatConfirm) {
                        case "app_shoppingcar":
                            break;
                        case "app_phoneparts":
                            break;
                        case "app_goods":
                            break;
                        case "app_rent":
                            Intent it = new Intent(getContext(), RentOrderFinishActivity.class);
                            Bundle bd = new Bundle();
                            bd.putString("OrderId", outTradeNo);
                            bd.putString("Image", goodsImage);
                            bd.putString("UserPhone", goodsName);
                            bd.putString("arg", goodsContent);
                            bd.putDouble("price", price);
                            bd.putInt("arg1", count);
                            it.putExtras(bd);
                            getContext().startActivity(it);
                            //跳转到订单
                            break;
                        case "app_comsmetology":
                            status = 3;
                            break;
                        case "app_phonemoney":
                            break;
                    }
                // The dialog closes for every tag once any app_rent navigation has been started.
                PayModeDialog.this.cancel();
                break;
            case R.id.bt_payment:
                //点击支付按钮时...
                if (curPayType == 1) {
                    //支付宝支付
                    alipay();
                    // The dialog closes right after the request is sent; the fields stay on the
                    // object, so a later setData can still use mAlipayApi.
                    cancel();
                } else if (2 == curPayType) {
                    //微信支付
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    // ShareSDK's WeChat platform reports whether the client app is installed; if
                    // it is not, the dialog stays open so the user can choose another method.
                    if (!wechat.isClientValid()) {
                        Toast.makeText(getContext(), "抱歉，您还未安装微信", Toast.LENGTH_SHORT).show();
                    } else {
                        weiChatPay();
                        cancel();
                    }
                } else if (3 == curPayType) {
                    //银联支付
                    cancel();
                }
                break;
        }
    }


    /**
     * Intentionally empty BaseView hooks, so the presenter's loading and error callbacks have no
     * visible effect here.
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

    /**
     * A null reply is ignored; otherwise the text is Base64-decoded as UTF-8, and if decoding
     * throws IOException the undecoded string is parsed instead.
     */
    @Override
    public void setData(String json) {
        if (json != null) {
            //Base64 解码
            try {
                byte[] data = new BASE64Decoder().decodeBuffer(json);
                json = new String(data, "utf-8");

            } catch (IOException e) {
                e.printStackTrace();
            }

            Log.e(TAG, "TXJ___PayReturnJson=" + json);
            //解析json
            if (curPayType == 1) {
                AliPayNewEntity aliPayNewEntity = new AliPayNewEntity();
                aliPayNewEntity = new Gson().fromJson(json, AliPayNewEntity.class);
                // Gson returns null for empty input, which is reported as a server data error.
                if (aliPayNewEntity == null) {
                    Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                } else if (aliPayNewEntity.getState() == 0) {

                    // The Alipay reply must hold at least two result items: the request string
                    // comes from the first and the signature from the second.
                    if (aliPayNewEntity != null && aliPayNewEntity.getResult() != null && aliPayNewEntity.getResult().size() > 1) {
                        mAlipayApi.pay(aliPayNewEntity.getResult().get(0).getUrlRequest(),
                                aliPayNewEntity.getResult().get(1).getSign());
                    } else {
                        Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getContext(), aliPayNewEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else if (curPayType == 2) {
                //微信支付
                WeChatPayNewEntity weChatPayNewEntity = new WeChatPayNewEntity();
                weChatPayNewEntity=new Gson().fromJson(json,WeChatPayNewEntity.class);
                if (weChatPayNewEntity == null) {
                    Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                } else if(weChatPayNewEntity.getState()==0){
                    // Only the first result item is read; its prepay id, timestamp, signature and
                    // nonce are passed together to the WeChat payment call.
                    if(weChatPayNewEntity!=null && weChatPayNewEntity.getResult()!=null && weChatPayNewEntity.getResult().size()>0){

                        WeChatPayItemNewEntity item=weChatPayNewEntity.getResult().get(0);
                        wxPayApi.pay(item.getPrepayid(), item.getTimestamp(), item.getSign(), item.getNoncestr());

                    }else{
                        Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                    
                }else{
                    // A nonzero state shows the server message, the same handling as the Alipay
                    // branch.
                    Toast.makeText(getContext(), weChatPayNewEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
