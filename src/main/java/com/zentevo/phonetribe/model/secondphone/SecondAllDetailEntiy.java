package com.zentevo.phonetribe.model.secondphone;

/** Second-hand phone detail reply: items holds the phone. */
public class SecondAllDetailEntiy {
    private SecondDetailEntity items;

    public SecondDetailEntity getItems() { return items; }
}
