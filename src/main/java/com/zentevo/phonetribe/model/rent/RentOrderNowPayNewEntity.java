package com.zentevo.phonetribe.model.rent;

import java.util.List;

/** Placed order reply: state (0 = success), message and the order to pay. */
public class RentOrderNowPayNewEntity {
    private int state;
    private String message;
    private List<RentOrderNowPayItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<RentOrderNowPayItemNewEntity> getResult() { return result; }
}
