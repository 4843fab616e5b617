package com.zentevo.phonetribe.model.recycle;

/** A recycle category: id, name and icon. */
public class RecycleTypeItemEntity {
    private String id;
    private String name;
    private String imgUrl;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImgUrl() { return imgUrl; }
}
