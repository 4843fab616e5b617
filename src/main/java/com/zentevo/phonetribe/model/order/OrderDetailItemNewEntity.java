package com.zentevo.phonetribe.model.order;

/** A product in the order detail: name, price and the review flag. */
public class OrderDetailItemNewEntity {
    private String pdName;
    private double itemPrice;
    private boolean isReview;

    public String getPdName() { return pdName; }
    public double getItemPrice() { return itemPrice; }
    public boolean isReview() { return isReview; }
}
