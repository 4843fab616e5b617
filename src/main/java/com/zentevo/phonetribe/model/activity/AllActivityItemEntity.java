package com.zentevo.phonetribe.model.activity;

/** One promotion entry: banner picture, goods id, count and time left. */
public class AllActivityItemEntity {
    private String goodsId;
    private String imgUrl;
    private int vloum;
    private String surplus;

    public String getGoodsId() { return goodsId; }
    public String getImgUrl() { return imgUrl; }
    public int getVloum() { return vloum; }
    public String getSurplus() { return surplus; }
}
