/*
 * Holds a user's uid, name, head image, phone, birthday and sex, with plain getters and setters.
 */
package com.jalsavel.zssc.model.base;

public class UserInfo {

    private String uid;
    private String user_name;
    private String head_img;
    private String phone;
    /**
     * birthday is text that nothing here parses or validates.
     */
    private String birthday;
    /**
     * sex is an int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int sex;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
