package com.zentevo.phonetribe.model.activity;

import java.util.List;

/** One kind of promotion on the "all" page: its page index (1 rent, 2 second-hand, 3 parts, 4 beauty), name and entries. */
public class AllActivityKindEntity {
    private int index;
    private String name;
    private List<AllActivityItemEntity> items;

    public int getIndex() { return index; }
    public String getName() { return name; }
    public List<AllActivityItemEntity> getItems() { return items; }
}
