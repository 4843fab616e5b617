package com.zentevo.phonetribe.model.activity;

/** A promoted rent phone in the activity grid: picture, name, monthly rents, times rented and stock. */
public class ActivityRentAllItemEntity {
    private String id;
    private String imgUrl;
    private String name;
    private String mRent;
    private String oldmrent;
    private int rentTime;
    private int count;

    public String getId() { return id; }
    public String getImgUrl() { return imgUrl; }
    public String getName() { return name; }
    public String getMRent() { return mRent; }
    public String getOldmrent() { return oldmrent; }
    public int getRentTime() { return rentTime; }
    public int getCount() { return count; }
}
