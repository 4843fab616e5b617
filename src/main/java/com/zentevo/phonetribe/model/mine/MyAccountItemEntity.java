package com.zentevo.phonetribe.model.mine;

/** One entry of the user's account: what it was for, the amount and when. */
public class MyAccountItemEntity {
    private String title;
    private double money;
    private String time;

    public String getTitle() { return title; }
    public double getMoney() { return money; }
    public String getTime() { return time; }
}
