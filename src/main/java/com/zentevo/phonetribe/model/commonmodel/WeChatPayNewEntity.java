package com.zentevo.phonetribe.model.commonmodel;

import java.util.List;

/** The server's answer to a WeChat pay request: state, message and the prepaid order. */
public class WeChatPayNewEntity {
    private int state;
    private String message;
    private List<WeChatPayItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<WeChatPayItemNewEntity> getResult() { return result; }
}
