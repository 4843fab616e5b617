/*
 * Wraps one picture path as a BillBoardInterface slide.
 */
package com.zentevo.phonetribe.model.commonmodel;

import com.march.billboardview.billboard.BillBoardInterface;

/** One billboard slide: the picture to show. */
public class ImgEntity implements BillBoardInterface {
    /**
     * Nothing sets the title, so getTitle returns null.
     */
    private String title;
    private String url;

    public ImgEntity(String imgPath) { this.url = imgPath; }

    @Override
    public String getTitle() { return title; }
    @Override
    public String getUrl() { return url; }
}
