package com.zentevo.phonetribe.model.commonmodel;

/** A service phone number and its kind ("1" the shop's service, "2" the courier). */
public class ServiceTelItemNewEntity {
    private String kfType;
    private String kfTel;

    public String getKfType() { return kfType; }
    public String getKfTel() { return kfTel; }
}
