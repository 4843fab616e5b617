package com.zentevo.phonetribe.simcpux;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat payment: hands a pay request to the WeChat app; without WeChat installed nothing is sent
 * and the user is told.
 */
public class WxPayApi {

    private final Context context;
    private final IWXAPI api;

    public WxPayApi(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, Constants.APP_ID);
        api.registerApp(Constants.APP_ID);
    }

    public void pay(String body, String price) {
        pay(body, price, String.valueOf(System.currentTimeMillis()));
    }

    /** An order the server has not prepared: it travels in the request's extData. */
    public void pay(String body, String price, String outTradeNo) {
        PayReq req = new PayReq();
        req.extData = body + "," + price + "," + outTradeNo;
        send(req);
    }

    public void pay(String prepayid, String timestamp, String sign, String noncestr) {
        PayReq req = new PayReq();
        req.prepayId = prepayid;
        req.timeStamp = timestamp;
        req.sign = sign;
        req.nonceStr = noncestr;
        send(req);
    }

    private void send(PayReq req) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "抱歉，您还未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        req.appId = Constants.APP_ID;
        req.partnerId = Constants.MCH_ID;
        api.sendReq(req);
    }
}
