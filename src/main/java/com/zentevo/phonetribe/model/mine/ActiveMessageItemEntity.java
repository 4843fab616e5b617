package com.zentevo.phonetribe.model.mine;

/** One message of a kind: its title, text and time. */
public class ActiveMessageItemEntity {
    private String title;
    private String abs;
    private String addTime;

    public String getTitle() { return title; }
    public String getAbs() { return abs; }
    public String getAddTime() { return addTime; }
}
