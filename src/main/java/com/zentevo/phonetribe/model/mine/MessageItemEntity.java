package com.zentevo.phonetribe.model.mine;

/** The latest message of one kind (0 promotion, 1 logistics, 2 notice, 3 reminder): text and time. */
public class MessageItemEntity {
    private int type;
    private String abs;
    private String addTime;

    public int getType() { return type; }
    public String getAbs() { return abs; }
    public String getAddTime() { return addTime; }
}
