package com.zentevo.phonetribe.model.repair;

/** A repair item; isSelect marks it chosen. */
public class RepairConfirmEvaluateListNewEntity {
    private String recName;
    private boolean isSelect;

    public String getRecName() { return recName; }
    public boolean isSelect() { return isSelect; }
    public void setIsSelect(boolean isSelect) { this.isSelect = isSelect; }
}
