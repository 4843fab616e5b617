package com.zentevo.phonetribe.model.secondphone;

/** A second-hand phone in a list: picture, name, price, sales and comment counts. */
public class SecondPhoneItemEntity {
    private String id;
    private String imgUrl;
    private String name;
    private String price;
    private int volume;
    private int commentCount;

    public String getId() { return id; }
    public String getImgUrl() { return imgUrl; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public int getVolume() { return volume; }
    public int getCommentCount() { return commentCount; }
}
