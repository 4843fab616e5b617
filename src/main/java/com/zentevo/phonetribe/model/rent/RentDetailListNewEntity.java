package com.zentevo.phonetribe.model.rent;

import java.util.List;

/** Rent phone detail reply: state (0 = success) and the phone. */
public class RentDetailListNewEntity {
    private int state;
    private List<RentDetailItemNewEntity> result;

    public int getState() { return state; }
    public List<RentDetailItemNewEntity> getResult() { return result; }
}
