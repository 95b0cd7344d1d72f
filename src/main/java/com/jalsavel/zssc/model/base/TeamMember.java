/*
 * Holds three String values for one team entry, with no check of format or length in any setter.
 */
package com.jalsavel.zssc.model.base;

/**
 * 我的团队
 *
 */
public class TeamMember {

    private String user_name;
    private String phone;
    private String address;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
