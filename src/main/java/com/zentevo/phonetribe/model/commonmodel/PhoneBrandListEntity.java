/*
 * The brands sit two levels down: getItems().getItems() gives the BrandItemType1Entity list.
 */
package com.zentevo.phonetribe.model.commonmodel;

import java.util.List;

/** The server's list of phone brands. */
public class PhoneBrandListEntity {
    private Items items;

    public Items getItems() { return items; }

    public static class Items {
        private List<BrandItemType1Entity> items;

        public List<BrandItemType1Entity> getItems() { return items; }
    }
}
