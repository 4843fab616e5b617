/*
 * Holds one recycle comment as four strings that nothing in the class sets, so they stay null
 * unless filled reflectively; addTime is kept as text, not parsed.
 */
package com.zentevo.phonetribe.model.recycle;

/** A recycle comment: user, avatar, time and text. */
public class RecycleCommentItemEntity {
    private String user;
    private String userPicUrl;
    private String addTime;
    private String recoveryComment;

    public String getUser() { return user; }
    public String getUserPicUrl() { return userPicUrl; }
    public String getAddTime() { return addTime; }
    public String getRecoveryComment() { return recoveryComment; }
}
