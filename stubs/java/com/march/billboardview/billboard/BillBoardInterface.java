package com.march.billboardview.billboard;

/**
 * Stand-in for the banner library's item: a title and an image url.
 */
public interface BillBoardInterface {

    String getTitle();

    String getUrl();
}
