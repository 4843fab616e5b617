package com.zentevo.phonetribe.model.sy;

import java.util.List;

/** The server's answer to an article detail request: state, message and the article. */
public class ArticleDetailNewEntity {
    private int state;
    private String message;
    private List<Result> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<Result> getResult() { return result; }

    /** The article: title, date and its text (HTML). */
    public static class Result {
        private String title;
        private String addTime;
        private String content;

        public String getTitle() { return title; }
        public String getAddTime() { return addTime; }
        public String getContent() { return content; }
    }
}
