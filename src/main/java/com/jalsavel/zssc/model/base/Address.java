package com.jalsavel.zssc.model.base;

import java.io.Serializable;

/**
 * A delivery address; passed between screens as an Intent extra.
 */
public class Address implements Serializable {

    private String address_id;
    private String consignee;
    private String mobile;
    private String address_name;
    private String address;
    private String addressfull;
    private int is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressfull() {
        return addressfull;
    }

    public void setAddressfull(String addressfull) {
        this.addressfull = addressfull;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
