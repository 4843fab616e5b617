package com.zentevo.phonetribe.model.recycle;

import java.util.List;

/** One condition question of a recycle model and its options. */
public class RecycleEvaluateItemEntity {
    private String title;
    private List<Option> items;

    public String getTitle() { return title; }
    public List<Option> getItems() { return items; }

    public static class Option {
        private String itemId;
        private String itemName;

        public String getItemId() { return itemId; }
        public String getItemName() { return itemName; }
    }
}
