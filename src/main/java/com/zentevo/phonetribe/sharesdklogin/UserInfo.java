package com.zentevo.phonetribe.sharesdklogin;

/**
 * The details a third-party sign-up must fill in: name, note and icon.
 */
public class UserInfo {
    private String userName;
    private String userNote;
    private String userIcon;

    public String getUserName() {
        return userName;
    }

    public String getUserNote() {
        return userNote;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
