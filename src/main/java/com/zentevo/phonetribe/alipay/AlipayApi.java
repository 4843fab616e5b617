/*
 * Pays one order with the Alipay SDK. pay takes a ready order string, or a server-built string
 * plus its signature, and startPay runs the blocking PayTask.pay on a new thread. The result is
 * posted to the main thread, where one of the two listeners gets the trade number. Set both
 * listeners before calling pay, because the posted runnable calls whichever one matches.
 */
package com.zentevo.phonetribe.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * Alipay payment of one order: the Alipay SDK runs off the main thread and its answer comes back
 * on the main thread, as paid (result status 9000) or as failed.
 */
public class AlipayApi {

    /**
     * Success is a substring match on the raw result text; any other status goes to the fail
     * listener.
     */
    private static final String PAID = "resultStatus={9000}";

    private final String outTradeNo;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread called
     * pay.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPayComplateListener mOnPayComplateListener;
    private OnPayFailListener mOnPayFailListener;

    public interface OnPayComplateListener {
        void onPayComplete(String outTradeNo);
    }

    public interface OnPayFailListener {
        void onPayFail(String outTradeNo);
    }

    /**
     * Only the trade number is kept; context and tag are not stored.
     */
    public AlipayApi(Context context, String outTradeNo, int tag) {
        this.outTradeNo = outTradeNo;
    }

    public void setmOnPayComplateListener(OnPayComplateListener listener) {
        mOnPayComplateListener = listener;
    }

    public void setmOnPayFailListener(OnPayFailListener listener) {
        mOnPayFailListener = listener;
    }

    public String getOrderInfo(String subject, String body, String price) {
        // Values are wrapped in quotes but not encoded, so subject A and price 0.01 give
        // out_trade_no="N"&subject="A"&body="…"&total_fee="0.01".
        return "out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"";
    }

    public void pay(String orderInfo) {
        startPay(orderInfo);
    }

    /** An order the server has already signed. */
    public void pay(String urlRequest, String sign) {
        // The signature is appended as the last quoted pair after the server's string.
        startPay(urlRequest + "&sign=\"" + sign + "\"");
    }

    private void startPay(final String payInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment ends, which is why it runs on this worker
                // thread.
                final String result = new PayTask().pay(payInfo);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.contains(PAID)) {
                            mOnPayComplateListener.onPayComplete(outTradeNo);
                        } else {
                            mOnPayFailListener.onPayFail(outTradeNo);
                        }
                    }
                });
            }
        }).start();
    }
}
