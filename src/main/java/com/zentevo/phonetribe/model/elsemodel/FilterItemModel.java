package com.zentevo.phonetribe.model.elsemodel;

/** One filter option on screen: its name and whether it is chosen. */
public class FilterItemModel {
    private boolean isSelect;
    private String typeName;

    public FilterItemModel(boolean isSelect, String typeName) {
        this.isSelect = isSelect;
        this.typeName = typeName;
    }

    public boolean isSelect() { return isSelect; }
    public void setIsSelect(boolean isSelect) { this.isSelect = isSelect; }
    public String getTypeName() { return typeName; }
}
