package com.zentevo.phonetribe.model.sy;

import java.util.List;

/** The server's answer to an article list request: state, message and one page of articles. */
public class ArticleListNewEntity {
    private int state;
    private String message;
    private List<ArticleItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<ArticleItemNewEntity> getResult() { return result; }
}
