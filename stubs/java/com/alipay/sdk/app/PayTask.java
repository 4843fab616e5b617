package com.alipay.sdk.app;

/**
 * Stand-in for the Alipay SDK's payment task: no Alipay is reachable here, so every payment comes
 * back not paid (result status 4000; only 9000 means paid).
 */
public class PayTask {

    public String pay(String payInfo) {
        return "resultStatus={4000};memo={支付宝不可用};result={}";
    }
}
