/*
 * Brand entry holding only its name, listed under PhoneBrandListEntity.Items.
 */
package com.zentevo.phonetribe.model.commonmodel;

/** One phone brand. */
public class BrandItemType1Entity {
    private String name;

    public String getName() { return name; }
}
