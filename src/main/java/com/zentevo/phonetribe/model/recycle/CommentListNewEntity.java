package com.zentevo.phonetribe.model.recycle;

import java.util.List;

/** The server's answer to a product comment request: state, message and one page of comments. */
public class CommentListNewEntity {
    private int state;
    private String message;
    private List<RecycleCommentItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<RecycleCommentItemNewEntity> getResult() { return result; }
}
