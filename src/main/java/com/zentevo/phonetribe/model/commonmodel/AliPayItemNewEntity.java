package com.zentevo.phonetribe.model.commonmodel;

/** One part of an Alipay answer: the order string (first item) or its signature (second item). */
public class AliPayItemNewEntity {
    private String urlRequest;
    private String sign;

    public String getUrlRequest() { return urlRequest; }
    public String getSign() { return sign; }
}
