package com.zentevo.phonetribe.model.commonmodel;

/** The server's answer to a request that only reports a status code and its details. */
public class AddSugStatusEntity {
    private Status status;

    public Status getStatus() { return status; }

    public static class Status {
        private int code;
        private String details;

        public int getCode() { return code; }
        public String getDetails() { return details; }
    }
}
