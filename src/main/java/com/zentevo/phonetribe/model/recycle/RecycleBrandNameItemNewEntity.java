package com.zentevo.phonetribe.model.recycle;

/** A brand in the recycle brand column: id and name. */
public class RecycleBrandNameItemNewEntity {
    private String brandId;
    private String brandName;

    public String getBrandId() { return brandId; }
    public String getBrandName() { return brandName; }
}
