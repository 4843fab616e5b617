/*
 * A mutable holder the caller fills through setters before a share; every field starts null, so
 * any part left unset is passed on as null.
 */
package com.zentevo.phonetribe.model.sy;

/** What a share sends: title, text, picture and link. */
public class ShareSDKEntity {
    private String title;
    private String description;
    private String imagePath;
    /**
     * Kept as plain text; nothing here checks that it forms a valid link.
     */
    private String linkUrl;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
}
