/*
 * Goods line of an order holding both sale and rent figures: item price, new price, month price
 * and rent months, plus count and spec text. Only itemPrice and isReview have setters, so these
 * are the only values callers can change after parsing.
 */
package com.zentevo.phonetribe.model.order;

/** A product of an order: id, name, picture, spec, count, prices, months and the review flag. */
public class OrderItemNewEntity {
    private String productId;
    private String pdName;
    private String pdImgPath;
    private String specificationItems;
    private int pdNum;
    private double itemPrice;
    /**
     * The three prices are kept apart; nothing here derives one from another.
     */
    private double newPrice;
    private double monthPrice;
    private int rentTime;
    private boolean isReview;

    public String getProductId() { return productId; }
    public String getPdName() { return pdName; }
    public String getPdImgPath() { return pdImgPath; }
    public String getSpecificationItems() { return specificationItems; }
    public int getPdNum() { return pdNum; }
    public double getItemPrice() { return itemPrice; }
    public void setItemPrice(double itemPrice) { this.itemPrice = itemPrice; }
    public double getNewPrice() { return newPrice; }
    public double getMonthPrice() { return monthPrice; }
    public int getRentTime() { return rentTime; }
    public boolean isReview() { return isReview; }
    public void setIsReview(boolean isReview) { this.isReview = isReview; }
}
