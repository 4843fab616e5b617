package com.zentevo.phonetribe.model.mine;

/** The server's about info: the shop's picture. */
public class AboutSJBLEntity {
    private Items items;

    public Items getItems() { return items; }

    public static class Items {
        private String picUrl;

        public String getPicUrl() { return picUrl; }
    }
}
