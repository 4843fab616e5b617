package com.zentevo.phonetribe.model.searchs;

import java.util.List;

/** The server's answer to a rent search: the matching rent goods. */
public class RentSearchEntity {
    private Items items;

    public Items getItems() { return items; }

    public static class Items {
        private List<RentSearchItemEntity> items;

        public List<RentSearchItemEntity> getItems() { return items; }
    }
}
