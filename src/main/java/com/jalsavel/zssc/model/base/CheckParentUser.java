/*
 * Carries a single user_id, stored as a String, with plain accessors.
 */
package com.jalsavel.zssc.model.base;

public class CheckParentUser {

    String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
