package com.zentevo.phonetribe.model.searchs;

/** One rent good found by a search: id, picture, name, monthly rent, times rented and comments. */
public class RentSearchItemEntity {
    private String id;
    private String imgUrl;
    private String name;
    private String mRent;
    private int rentTime;
    private int count;

    public String getId() { return id; }
    public String getImgUrl() { return imgUrl; }
    public String getName() { return name; }
    public String getMRent() { return mRent; }
    public int getRentTime() { return rentTime; }
    public int getCount() { return count; }
}
