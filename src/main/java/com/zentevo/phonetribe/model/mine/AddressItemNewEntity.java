/*
 * Delivery address record with receiver, phone, province, city, county, street, zip code and id.
 * isDefault is the only value with a setter, so it is the only one that can change after parsing.
 */
package com.zentevo.phonetribe.model.mine;

/** One delivery address: receiver, phone, place, zip code, id and whether it is the default. */
public class AddressItemNewEntity {
    private String receiverDataId;
    private String receiverName;
    private String receiverTel;
    /**
     * Province, city and county are separate strings; this class never joins them into one line.
     */
    private String receiverProvince;
    private String receiverCity;
    private String receiverCounty;
    private String receiverAddress;
    private String zipCode;
    private boolean isDefault;

    public String getReceiverDataId() { return receiverDataId; }
    public String getReceiverName() { return receiverName; }
    public String getReceiverTel() { return receiverTel; }
    public String getReceiverProvince() { return receiverProvince; }
    public String getReceiverCity() { return receiverCity; }
    public String getReceiverCounty() { return receiverCounty; }
    public String getReceiverAddress() { return receiverAddress; }
    public String getZipCode() { return zipCode; }
    public boolean isDefault() { return isDefault; }
    public void setIsDefault(boolean isDefault) { this.isDefault = isDefault; }
}
