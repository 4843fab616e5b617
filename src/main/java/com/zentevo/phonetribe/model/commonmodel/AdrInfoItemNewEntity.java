package com.zentevo.phonetribe.model.commonmodel;

/** One ad: its type ("image" or "text"), picture, text and link. */
public class AdrInfoItemNewEntity {
    private String adType;
    private String adImgPath;
    private String adContent;
    private String adUrl;

    public String getAdType() { return adType; }
    public String getAdImgPath() { return adImgPath; }
    public String getAdContent() { return adContent; }
    public String getAdUrl() { return adUrl; }
}
