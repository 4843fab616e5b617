package com.zentevo.phonetribe.model.commonmodel;

/** One row of the "more" menu: its name and icon resource. */
public class ShowMoreModelEntity {
    private String name;
    private int resId;

    public ShowMoreModelEntity(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() { return name; }
    public int getResId() { return resId; }
}
