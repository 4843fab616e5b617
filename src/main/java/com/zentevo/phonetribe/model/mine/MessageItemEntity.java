package com.zentevo.phonetribe.model.mine;

/** The latest message of one kind (0 promotion, 1 logistics, 2 notice, 3 reminder): text and time. */
public class MessageItemEntity {
    private int type;
    private String abs;
    private String addTime;

    public MessageItemEntity(int type, String abs, String addTime) {
        this.type = type;
        this.abs = abs;
        this.addTime = addTime;
    }

    public int getType() { return type; }
    public String getAbs() { return abs; }
    public String getAddTime() { return addTime; }
}
