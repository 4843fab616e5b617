package com.zentevo.phonetribe.model.rent;

/** A rent period: months, deposit and monthly price; isSelect marks the chosen row. */
public class RentTimeItemNewEntity {
    private int rentTime;
    private double holdPrice;
    private double monthPrice;
    private boolean isSelect;

    public int getRentTime() { return rentTime; }
    public double getHoldPrice() { return holdPrice; }
    public double getMonthPrice() { return monthPrice; }
    public boolean isSelect() { return isSelect; }
    public void setIsSelect(boolean isSelect) { this.isSelect = isSelect; }
}
