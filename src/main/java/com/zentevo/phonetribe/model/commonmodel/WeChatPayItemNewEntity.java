package com.zentevo.phonetribe.model.commonmodel;

/** A WeChat prepaid order: the values a pay request is signed with. */
public class WeChatPayItemNewEntity {
    private String prepayid;
    private String timestamp;
    private String sign;
    private String noncestr;

    public String getPrepayid() { return prepayid; }
    public String getTimestamp() { return timestamp; }
    public String getSign() { return sign; }
    public String getNoncestr() { return noncestr; }
}
