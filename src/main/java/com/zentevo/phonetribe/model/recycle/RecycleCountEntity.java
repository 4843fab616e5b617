package com.zentevo.phonetribe.model.recycle;

/** How many phones have been recycled. */
public class RecycleCountEntity {
    private int count;

    public int getCount() { return count; }
}
