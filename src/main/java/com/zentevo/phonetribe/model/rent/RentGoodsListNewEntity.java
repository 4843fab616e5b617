package com.zentevo.phonetribe.model.rent;

import java.util.List;

/** Rent goods list reply: the goods of one page. */
public class RentGoodsListNewEntity {
    private List<RentGoodsItemNewEntity> result;

    public List<RentGoodsItemNewEntity> getResult() { return result; }
}
