package com.zentevo.phonetribe.model.commonmodel;

import java.util.List;

/** The usual reply: state (0 = success), message and the result list of T. */
public class ResultListNewEntity<T> {
    private int state;
    private String message;
    private List<T> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<T> getResult() { return result; }
}
