package com.zentevo.phonetribe.model.part;

/** Part detail reply: items holds the part. */
public class PartAllDetailEntity {
    private PartDetailEntity items;

    public PartDetailEntity getItems() { return items; }
}
