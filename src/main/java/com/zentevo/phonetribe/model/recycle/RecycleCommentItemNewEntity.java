/*
 * Carries the same four pieces as RecycleCommentItemEntity under other field names; every field is
 * a String, so rvTime stays text as received.
 */
package com.zentevo.phonetribe.model.recycle;

/** A product comment: user, avatar, time and text. */
public class RecycleCommentItemNewEntity {
    private String userName;
    private String imageHead;
    private String rvTime;
    private String rvContent;

    public String getUserName() { return userName; }
    public String getImageHead() { return imageHead; }
    public String getRvTime() { return rvTime; }
    public String getRvContent() { return rvContent; }
}
