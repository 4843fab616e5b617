package com.zentevo.phonetribe.model.commonmodel;

import java.util.List;

/** The server's answer to an Alipay request: state, message, the order string and its signature. */
public class AliPayNewEntity {
    private int state;
    private String message;
    private List<AliPayItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<AliPayItemNewEntity> getResult() { return result; }
}
