package com.zentevo.phonetribe.model.commonmodel;

import java.util.List;

/** The server's answer to an ad request: state, message and the ads of one place. */
public class AdrInfoNewEntity {
    private int state;
    private String message;
    private List<AdrInfoItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<AdrInfoItemNewEntity> getResult() { return result; }
}
