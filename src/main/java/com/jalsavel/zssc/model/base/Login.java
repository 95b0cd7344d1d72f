/*
 * Holds login state: two identifiers, a phone, two password strings and a cart count, each reached
 * through a plain getter and setter.
 */
package com.jalsavel.zssc.model.base;

public class Login {

    private String user_id;
    private String uid;
    private String phone;
    /**
     * Both password fields are plain Strings that the getters return exactly as set; this class
     * applies no hashing or masking.
     */
    private String loginPassword;
    private String pay_password;
    /**
     * cartNum is an int, so a missing count reads as 0, and no upper bound or sign check is made.
     */
    private int cartNum;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public int getCartNum() {
        return cartNum;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }
}
