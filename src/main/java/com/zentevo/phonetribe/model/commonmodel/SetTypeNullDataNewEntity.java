package com.zentevo.phonetribe.model.commonmodel;

/** The server's answer to a request that returns no data: state and message. */
public class SetTypeNullDataNewEntity {
    private int state;
    private String message;

    public int getState() { return state; }
    public String getMessage() { return message; }
}
