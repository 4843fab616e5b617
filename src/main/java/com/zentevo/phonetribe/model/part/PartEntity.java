package com.zentevo.phonetribe.model.part;

import java.util.List;

/** Part search reply: items wraps the list of parts. */
public class PartEntity {
    private Items items;

    public Items getItems() { return items; }

    /** The page of parts. */
    public static class Items {
        private List<PartItemEntity> items;

        public List<PartItemEntity> getItems() { return items; }
    }
}
