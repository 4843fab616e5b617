package com.zentevo.phonetribe.model.rent;

/** A rent phone in the list: id, name, picture, lowest prices, counts and the page count. */
public class RentGoodsItemNewEntity {
    private String pdId;
    private String pdName;
    private String pdImgPath;
    private double minInitPrice;
    private double minActivityPrice;
    private int rentNum;
    private int commentNum;
    private int pageSum;

    public String getPdId() { return pdId; }
    public String getPdName() { return pdName; }
    public String getPdImgPath() { return pdImgPath; }
    public double getMinInitPrice() { return minInitPrice; }
    public double getMinActivityPrice() { return minActivityPrice; }
    public int getRentNum() { return rentNum; }
    public int getCommentNum() { return commentNum; }
    public int getPageSum() { return pageSum; }
}
