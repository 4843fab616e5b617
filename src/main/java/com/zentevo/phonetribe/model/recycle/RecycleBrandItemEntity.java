package com.zentevo.phonetribe.model.recycle;

/** A recycle brand: id, name and logo. */
public class RecycleBrandItemEntity {
    private String id;
    private String name;
    private String imgUrl;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImgUrl() { return imgUrl; }
}
