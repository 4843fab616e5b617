package com.zentevo.phonetribe.model.activity;

/** The beauty service company: name, address and phone. */
public class CompanyAddressEntity {
    private String companyName;
    private String address;
    private String tel;

    public String getCompanyName() { return companyName; }
    public String getAddress() { return address; }
    public String getTel() { return tel; }
}
