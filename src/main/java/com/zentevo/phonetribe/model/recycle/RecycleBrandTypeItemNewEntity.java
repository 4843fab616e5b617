package com.zentevo.phonetribe.model.recycle;

/** A recyclable phone model: id, name, price and its brand id. */
public class RecycleBrandTypeItemNewEntity {
    private String rpdId;
    private String rpdName;
    private String rpdPrice;
    private String brandId;

    public String getRpdId() { return rpdId; }
    public String getRpdName() { return rpdName; }
    public String getRpdPrice() { return rpdPrice; }
    public String getBrandId() { return brandId; }
}
