package com.zentevo.phonetribe.model.mine;

/** One coin income or spending: when, what for and how many coins. */
public class CoinInOutItemEntity {
    private String time;
    private String content;
    private int userNum;

    public String getTime() { return time; }
    public String getContent() { return content; }
    public int getUserNum() { return userNum; }
}
