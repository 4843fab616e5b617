package com.zentevo.phonetribe.model.activity;

/** One beauty-service promotion: picture, count and time left. */
public class BeautifyItemEntity {
    private String imgUrl;
    private int vloum;
    private String surplus;

    public String getImgUrl() { return imgUrl; }
    public int getVloum() { return vloum; }
    public String getSurplus() { return surplus; }
}
