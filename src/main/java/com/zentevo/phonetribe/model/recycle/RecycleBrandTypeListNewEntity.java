package com.zentevo.phonetribe.model.recycle;

import java.util.List;

/** Recycle model search reply: state (0 = success), message and the models. */
public class RecycleBrandTypeListNewEntity {
    private int state;
    private String message;
    private List<RecycleBrandTypeItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<RecycleBrandTypeItemNewEntity> getResult() { return result; }
}
