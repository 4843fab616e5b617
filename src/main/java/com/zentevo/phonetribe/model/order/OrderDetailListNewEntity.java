package com.zentevo.phonetribe.model.order;

import java.util.List;

/** Detail of an order: module, status, goods count, total and its goods. */
public class OrderDetailListNewEntity {
    private String orderModule;
    private String orderStatus;
    private int orderNum;
    private double sumPrice;
    private List<OrderDetailItemNewEntity> list;

    public String getOrderModule() { return orderModule; }
    public String getOrderStatus() { return orderStatus; }
    public int getOrderNum() { return orderNum; }
    public double getSumPrice() { return sumPrice; }
    public List<OrderDetailItemNewEntity> getList() { return list; }
}
