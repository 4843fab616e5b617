/*
 * One order in a list: header values plus its goods. Module, status, goods count and total have
 * setters and can be changed in place. The id, page count and goods list are read-only.
 */
package com.zentevo.phonetribe.model.order;

import java.util.List;

/** An order row: id, module (rent/recycle), status, goods count, total, page count and its goods. */
public class OrderListNewEntity {
    private String orderId;
    private String orderModule;
    private String orderStatus;
    private int orderNum;
    private double sumPrice;
    private int sumPage;
    /**
     * The getter returns this list itself, so callers that change it change this order.
     */
    private List<OrderItemNewEntity> list;

    public String getOrderId() { return orderId; }
    public String getOrderModule() { return orderModule; }
    public void setOrderModule(String orderModule) { this.orderModule = orderModule; }
    public String getOrderStatus() { return orderStatus; }
    public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
    public int getOrderNum() { return orderNum; }
    public void setOrderNum(int orderNum) { this.orderNum = orderNum; }
    public double getSumPrice() { return sumPrice; }
    public void setSumPrice(double sumPrice) { this.sumPrice = sumPrice; }
    public int getSumPage() { return sumPage; }
    public List<OrderItemNewEntity> getList() { return list; }
}
