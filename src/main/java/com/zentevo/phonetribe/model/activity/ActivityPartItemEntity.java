package com.zentevo.phonetribe.model.activity;

/** A promoted part in the activity grid: picture, name, prices, sales and comment counts. */
public class ActivityPartItemEntity {
    private String id;
    private String imgUrl;
    private String name;
    private String price;
    private String oldPrice;
    private int volume;
    private int commentCount;

    public String getId() { return id; }
    public String getImgUrl() { return imgUrl; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getOldPrice() { return oldPrice; }
    public int getVolume() { return volume; }
    public int getCommentCount() { return commentCount; }
}
