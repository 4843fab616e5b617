package com.zentevo.phonetribe.model.recycle;

/** The recycle price the server computed from the chosen condition options. */
public class RecyclePriceEntity {
    private double price;

    public double getPrice() { return price; }
}
