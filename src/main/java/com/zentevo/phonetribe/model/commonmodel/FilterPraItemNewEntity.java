package com.zentevo.phonetribe.model.commonmodel;

/** One filter category: its id, name and option names. */
public class FilterPraItemNewEntity {
    private String categoryId;
    private String categoryName;
    private String[] parameter;

    public String getCategoryId() { return categoryId; }
    public String getCategoryName() { return categoryName; }
    public String[] getParameter() { return parameter; }
}
