package com.zentevo.phonetribe.model.mine;

import java.util.List;

/** The server's answer to an address request: state, message and the user's addresses. */
public class AddressNewEntity {
    private int state;
    private String message;
    private List<AddressItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<AddressItemNewEntity> getResult() { return result; }
}
