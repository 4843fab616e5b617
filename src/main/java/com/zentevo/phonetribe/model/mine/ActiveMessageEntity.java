package com.zentevo.phonetribe.model.mine;

import java.util.List;

/** The server's list of the user's promotion messages. */
public class ActiveMessageEntity {
    private Items items;

    public Items getItems() { return items; }

    public static class Items {
        private List<ActiveMessageItemEntity> items;

        public List<ActiveMessageItemEntity> getItems() { return items; }
    }
}
