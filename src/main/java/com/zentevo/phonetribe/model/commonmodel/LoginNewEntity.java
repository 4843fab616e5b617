package com.zentevo.phonetribe.model.commonmodel;

import java.util.List;

/** The server's answer to a login, register or password change: state, message and the user. */
public class LoginNewEntity {
    private int state;
    private String message;
    private List<Result> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<Result> getResult() { return result; }

    public static class Result {
        private String userId;
        private String nickName;
        private String email;

        public String getUserId() { return userId; }
        public String getNickName() { return nickName; }
        public String getEmail() { return email; }
    }
}
