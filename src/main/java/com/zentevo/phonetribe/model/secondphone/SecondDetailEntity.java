/*
 * Holds a second-hand phone's detail with the prices, the activity flag and the time left all kept
 * as text, while the counts are ints that default to 0.
 */
package com.zentevo.phonetribe.model.secondphone;

/** Detail of a second-hand phone: picture, name, description, prices, counts, stock and promotion time left. */
public class SecondDetailEntity {
    private String imgUrl;
    private String name;
    private String desc;
    private String price;
    private String oldPrice;
    private int volume;
    private int commentCount;
    private int inventory;
    /**
     * A String, not a boolean, so callers compare its text; it is null until filled.
     */
    private String isActivity;
    private String surplus;

    public String getImgUrl() { return imgUrl; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
    public String getPrice() { return price; }
    public String getOldPrice() { return oldPrice; }
    public int getVolume() { return volume; }
    public int getCommentCount() { return commentCount; }
    public int getInventory() { return inventory; }
    public String getIsActivity() { return isActivity; }
    public String getSurplus() { return surplus; }
}
