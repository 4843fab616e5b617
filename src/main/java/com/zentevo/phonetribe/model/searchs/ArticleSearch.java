package com.zentevo.phonetribe.model.searchs;

import java.util.List;

/** The server's answer to an article search: the matching articles. */
public class ArticleSearch {
    private Items items;

    public Items getItems() { return items; }

    public static class Items {
        private List<ArticleSearchItemEntity> items;

        public List<ArticleSearchItemEntity> getItems() { return items; }
    }
}
