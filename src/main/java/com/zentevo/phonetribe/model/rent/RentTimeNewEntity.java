package com.zentevo.phonetribe.model.rent;

import java.util.List;

/** Rent period reply: state (0 = success), message and the periods. */
public class RentTimeNewEntity {
    private int state;
    private String message;
    private List<RentTimeItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<RentTimeItemNewEntity> getResult() { return result; }
}
