package com.zentevo.phonetribe.model.commonmodel;

import java.util.List;

/** The server's answer to a service number request: state, message and the numbers. */
public class ServiceTelNewEntity {
    private int state;
    private String message;
    private List<ServiceTelItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<ServiceTelItemNewEntity> getResult() { return result; }
}
