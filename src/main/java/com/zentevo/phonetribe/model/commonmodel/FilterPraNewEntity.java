package com.zentevo.phonetribe.model.commonmodel;

import java.util.List;

/** The server's answer to a filter request: state, message and the filter categories. */
public class FilterPraNewEntity {
    private int state;
    private String message;
    private List<FilterPraItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<FilterPraItemNewEntity> getResult() { return result; }
}
