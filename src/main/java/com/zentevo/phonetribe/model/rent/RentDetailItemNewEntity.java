/*
 * Holds the detail of one rent phone in private fields that nothing in the class sets, so they
 * keep Java defaults (null, 0, 0.0, false) unless filled reflectively. Prices come as min/max
 * pairs of doubles for the activity price, the initial price and the deposit. The options a renter
 * chooses nest as Param, each holding a list of Value. Getters return the stored lists themselves,
 * so changes a caller makes to them show in the entity.
 */
package com.zentevo.phonetribe.model.rent;

import java.util.List;

/** Detail of a rent phone: name, picture, prices, deposit, counts, detail text, options and insurance. */
public class RentDetailItemNewEntity {
    private String pdId;
    private String brandId;
    private String pdName;
    private String pdKeyWord;
    private String pdImgPath;
    private String pdDetails;
    /**
     * The field keeps its is prefix while the getter is isActivity(), so the field name and the
     * bean property name derived from the getter ("activity") differ.
     */
    private boolean isActivity;
    private double minActivityPrice;
    private double maxActivityPrice;
    private double minInitPrice;
    private double maxInitPrice;
    private double minCashPledge;
    private double maxCashPledge;
    private int rentNum;
    private int commentNum;
    private int inventoryNum;
    /**
     * Stays null until filled, so iterating it without a check throws.
     */
    private List<Param> params;
    private String safelyId;
    private double safelyPrice;

    public String getPdId() { return pdId; }
    public String getBrandId() { return brandId; }
    public String getPdName() { return pdName; }
    public String getPdKeyWord() { return pdKeyWord; }
    public String getPdImgPath() { return pdImgPath; }
    public String getPdDetails() { return pdDetails; }
    public boolean isActivity() { return isActivity; }
    public double getMinActivityPrice() { return minActivityPrice; }
    public double getMaxActivityPrice() { return maxActivityPrice; }
    public double getMinInitPrice() { return minInitPrice; }
    public double getMaxInitPrice() { return maxInitPrice; }
    public double getMinCashPledge() { return minCashPledge; }
    public double getMaxCashPledge() { return maxCashPledge; }
    public int getRentNum() { return rentNum; }
    public int getCommentNum() { return commentNum; }
    public int getInventoryNum() { return inventoryNum; }
    public List<Param> getParams() { return params; }
    public String getSafelyId() { return safelyId; }
    public double getSafelyPrice() { return safelyPrice; }

    /** One option the renter picks (colour, memory, ...) and its values. */
    public static class Param {
        private String name;
        private List<Value> values;

        public String getName() { return name; }
        public List<Value> getValues() { return values; }
    }

    /**
     * A sibling of Param rather than nested in it; Param.values refers to it by its simple name
     * inside this class.
     */
    public static class Value {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
