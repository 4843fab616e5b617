package com.zentevo.phonetribe.model.rent;

/** A rent agreement: title and content. */
public class RentProtocolItemNewEntity {
    private String title;
    private String content;

    public String getTitle() { return title; }
    public String getContent() { return content; }
}
