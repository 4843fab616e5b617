package com.zentevo.phonetribe.model.sy;

/** One article of the home list: id, picture, title, date, clicks and comments. */
public class ArticleItemNewEntity {
    private String id;
    private String imgUrl;
    private String title;
    private String addTime;
    private int clickCount;
    private int commentCount;

    public String getId() { return id; }
    public String getImgUrl() { return imgUrl; }
    public String getTitle() { return title; }
    public String getAddTime() { return addTime; }
    public int getClickCount() { return clickCount; }
    public int getCommentCount() { return commentCount; }
}
