package com.zentevo.phonetribe.model.searchs;

/** One article found by a search: id, picture, title, date, clicks and comments. */
public class ArticleSearchItemEntity {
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
