package com.zentevo.phonetribe.model.rent;

import java.util.List;

/** Rent agreement reply: state (0 = success), message and the agreement. */
public class RentProtocolNewEntity {
    private int state;
    private String message;
    private List<RentProtocolItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<RentProtocolItemNewEntity> getResult() { return result; }
}
