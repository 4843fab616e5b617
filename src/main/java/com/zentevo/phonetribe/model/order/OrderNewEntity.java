package com.zentevo.phonetribe.model.order;

import java.util.List;

/** Order list reply: state (0 = success), message and the orders of one page. */
public class OrderNewEntity {
    private int state;
    private String message;
    private List<OrderListNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<OrderListNewEntity> getResult() { return result; }
}
