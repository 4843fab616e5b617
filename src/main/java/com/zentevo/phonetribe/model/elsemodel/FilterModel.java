/*
 * Screen state for one filter category: its option rows plus two flags, chosen and showing more.
 * Both flags start false and change only through their setters.
 */
package com.zentevo.phonetribe.model.elsemodel;

import java.util.List;

/** One filter category on screen: id, name, options, and whether it is chosen or shows "更多". */
public class FilterModel {
    /**
     * The constructor does not set the id; it stays null until setId.
     */
    private String id;
    private String typeName;
    private List<FilterItemModel> types;
    private boolean isSelect;
    private boolean isShowMore;

    public FilterModel(String typeName, List<FilterItemModel> types) {
        this.typeName = typeName;
        // The list is stored as passed, not copied, so later changes to it show up here.
        this.types = types;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTypeName() { return typeName; }
    public List<FilterItemModel> getTypes() { return types; }
    public boolean isSelect() { return isSelect; }
    public void setIsSelect(boolean isSelect) { this.isSelect = isSelect; }
    public boolean isShowMore() { return isShowMore; }
    public void setIsShowMore(boolean isShowMore) { this.isShowMore = isShowMore; }
}
