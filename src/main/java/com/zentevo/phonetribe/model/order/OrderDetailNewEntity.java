package com.zentevo.phonetribe.model.order;

import java.util.List;

/** Order detail reply: state (0 = success), message and the order. */
public class OrderDetailNewEntity {
    private int state;
    private String message;
    private List<OrderDetailListNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<OrderDetailListNewEntity> getResult() { return result; }
}
