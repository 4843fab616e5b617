package com.zentevo.phonetribe.model.commonmodel;

/** A user found by a third-party login: id, email, nickname and picture. */
public class UserIdEntity {
    private String id;
    private String email;
    private String nick;
    private String picUrl;

    public String getId() { return id; }
    public String getEmail() { return email; }
    public String getNick() { return nick; }
    public String getPicUrl() { return picUrl; }
}
