package com.zentevo.phonetribe.model.secondphone;

import java.util.List;

/** Second-hand phone search reply: items wraps the list of phones. */
public class SecondPhoneAllEntity {
    private Items items;

    public Items getItems() { return items; }

    /** The page of phones. */
    public static class Items {
        private List<SecondPhoneItemEntity> items;

        public List<SecondPhoneItemEntity> getItems() { return items; }
    }
}
