package com.zentevo.phonetribe.model.rent;

/** An order to pay: id, total and the allowed pay modes. */
public class RentOrderNowPayItemNewEntity {
    private String orderId;
    private double sumPrice;
    private boolean isAliPay;
    private boolean isWeixinPay;
    private boolean isYinlianPay;

    public String getOrderId() { return orderId; }
    public double getSumPrice() { return sumPrice; }
    public boolean isAliPay() { return isAliPay; }
    public boolean isWeixinPay() { return isWeixinPay; }
    public boolean isYinlianPay() { return isYinlianPay; }
}
