package com.zentevo.phonetribe.model.rent;

/** One chosen filter: category id and its comma-joined option names. */
public class RentFilterNewEntity {
    private String categoryId;
    private String parameter;

    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getParameter() { return parameter; }
    public void setParameter(String parameter) { this.parameter = parameter; }
}
