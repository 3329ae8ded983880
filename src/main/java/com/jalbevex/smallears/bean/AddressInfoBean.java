package com.jalbevex.smallears.bean;

/**
 * One delivery address of the user; isDefault "1" marks the default address.
 */
public class AddressInfoBean {
    private String name;
    private String telephoneNumber;
    private String address;
    private String isDefault;

    public String getName() {
        return name;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
