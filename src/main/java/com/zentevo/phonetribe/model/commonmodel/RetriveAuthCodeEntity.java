package com.zentevo.phonetribe.model.commonmodel;

/** The server's answer to a third-party login: status code and the matching user. */
public class RetriveAuthCodeEntity {
    private Status status;
    private UserIdEntity items;

    public Status getStatus() { return status; }
    public UserIdEntity getItems() { return items; }

    public static class Status {
        private int code;

        public int getCode() { return code; }
    }
}
