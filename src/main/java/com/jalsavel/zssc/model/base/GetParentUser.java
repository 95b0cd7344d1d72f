package com.jalsavel.zssc.model.base;

/**
 * The user's referrer: CheckParentUser's user_id with the name and phone.
 */
public class GetParentUser extends CheckParentUser {

    private String user_name;
    private String phone;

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
}
