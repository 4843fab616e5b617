package com.zentevo.phonetribe.model.mine;

import java.util.List;

/** The server's list of the user's account entries. */
public class MyAccountEntity {
    private List<MyAccountItemEntity> items;

    public List<MyAccountItemEntity> getItems() { return items; }
}
