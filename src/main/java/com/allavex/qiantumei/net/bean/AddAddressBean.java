/*
 * Holds one delivery address, filled by Gson from the JSON keys named like the fields. isDefault
 * is the only field that can be changed after parsing. Being Serializable, every field becomes
 * part of the form written when the bean is put into an Intent.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.io.Serializable;

/**
 * A delivery address; also the element of the address list. Travels in an Intent.
 */
public class AddAddressBean extends BaseBean implements Serializable {
    private int id;
    private String name;
    private String tel;
    private String area;
    private String street;
    private String address;
    // "TRUE" or "FALSE"
    private String isDefault;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
