package com.zentevo.phonetribe.model.repair;

/** A phone model to repair; isSelect marks it chosen. */
public class RepairConfirmPhoneListNewEntity {
    private String productName;
    private boolean isSelect;

    public String getProductName() { return productName; }
    public boolean isSelect() { return isSelect; }
    public void setIsSelect(boolean isSelect) { this.isSelect = isSelect; }
}
